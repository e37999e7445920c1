/*
 * Builds IntentResolver.ThemeDetail instances for Dagger using the no-argument constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_ThemeDetail_Factory implements Factory<IntentResolver.ThemeDetail> {
  private static final IntentResolver_ThemeDetail_Factory INSTANCE = new IntentResolver_ThemeDetail_Factory();

  @Override
  public IntentResolver.ThemeDetail get() {
    return newInstance();
  }

  /**
   * Gives back the single shared factory rather than a new one, since it holds no state of its
   * own.
   */
  public static IntentResolver_ThemeDetail_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.ThemeDetail newInstance() {
    return new IntentResolver.ThemeDetail();
  }
}
