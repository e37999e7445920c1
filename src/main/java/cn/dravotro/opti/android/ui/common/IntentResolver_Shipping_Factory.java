/*
 * Dagger factory for IntentResolver.Shipping, with no dependencies to resolve.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Shipping_Factory implements Factory<IntentResolver.Shipping> {
  private static final IntentResolver_Shipping_Factory INSTANCE = new IntentResolver_Shipping_Factory();

  /**
   * Returns a newly constructed Shipping on each call through newInstance; there is no scoping at
   * this level.
   */
  @Override
  public IntentResolver.Shipping get() {
    return newInstance();
  }

  public static IntentResolver_Shipping_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Shipping newInstance() {
    return new IntentResolver.Shipping();
  }
}
