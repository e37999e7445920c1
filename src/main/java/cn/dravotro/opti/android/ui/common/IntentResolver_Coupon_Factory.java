/*
 * Builds IntentResolver.Coupon for Dagger using only its empty constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Coupon_Factory implements Factory<IntentResolver.Coupon> {
  private static final IntentResolver_Coupon_Factory INSTANCE = new IntentResolver_Coupon_Factory();

  /**
   * get() delegates to newInstance, so both paths create a separate Coupon each time and nothing
   * is cached here.
   */
  @Override
  public IntentResolver.Coupon get() {
    return newInstance();
  }

  public static IntentResolver_Coupon_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Coupon newInstance() {
    return new IntentResolver.Coupon();
  }
}
