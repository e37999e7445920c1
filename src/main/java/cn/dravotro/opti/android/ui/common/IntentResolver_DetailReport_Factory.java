/*
 * Creates IntentResolver.DetailReport objects for Dagger without any dependencies.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_DetailReport_Factory implements Factory<IntentResolver.DetailReport> {
  private static final IntentResolver_DetailReport_Factory INSTANCE = new IntentResolver_DetailReport_Factory();

  @Override
  public IntentResolver.DetailReport get() {
    return newInstance();
  }

  public static IntentResolver_DetailReport_Factory create() {
    return INSTANCE;
  }

  /**
   * Public and static so injection code can build a DetailReport without a factory object; each
   * call allocates a new instance.
   */
  public static IntentResolver.DetailReport newInstance() {
    return new IntentResolver.DetailReport();
  }
}
