/*
 * Builds IntentResolver.VpsQrCode for Dagger using its no-argument constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_VpsQrCode_Factory implements Factory<IntentResolver.VpsQrCode> {
  private static final IntentResolver_VpsQrCode_Factory INSTANCE = new IntentResolver_VpsQrCode_Factory();

  /**
   * Each get() allocates a separate VpsQrCode through newInstance rather than reusing an earlier
   * one.
   */
  @Override
  public IntentResolver.VpsQrCode get() {
    return newInstance();
  }

  public static IntentResolver_VpsQrCode_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.VpsQrCode newInstance() {
    return new IntentResolver.VpsQrCode();
  }
}
