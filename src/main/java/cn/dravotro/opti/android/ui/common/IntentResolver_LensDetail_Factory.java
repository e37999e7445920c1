/*
 * Makes IntentResolver.LensDetail instances for Dagger, with nothing to inject.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_LensDetail_Factory implements Factory<IntentResolver.LensDetail> {
  private static final IntentResolver_LensDetail_Factory INSTANCE = new IntentResolver_LensDetail_Factory();

  @Override
  public IntentResolver.LensDetail get() {
    return newInstance();
  }

  public static IntentResolver_LensDetail_Factory create() {
    return INSTANCE;
  }

  /**
   * Static entry point that needs no factory object; both it and get() allocate a new LensDetail
   * on each call.
   */
  public static IntentResolver.LensDetail newInstance() {
    return new IntentResolver.LensDetail();
  }
}
