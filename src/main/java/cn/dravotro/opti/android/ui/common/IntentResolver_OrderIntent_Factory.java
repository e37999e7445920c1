/*
 * Builds IntentResolver.OrderIntent objects for Dagger with no injected inputs.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_OrderIntent_Factory implements Factory<IntentResolver.OrderIntent> {
  private static final IntentResolver_OrderIntent_Factory INSTANCE = new IntentResolver_OrderIntent_Factory();

  @Override
  public IntentResolver.OrderIntent get() {
    return newInstance();
  }

  public static IntentResolver_OrderIntent_Factory create() {
    return INSTANCE;
  }

  /**
   * Usable without a factory instance; it constructs and returns a new OrderIntent each time it is
   * invoked.
   */
  public static IntentResolver.OrderIntent newInstance() {
    return new IntentResolver.OrderIntent();
  }
}
