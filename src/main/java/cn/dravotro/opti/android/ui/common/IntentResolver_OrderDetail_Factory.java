/*
 * Dagger factory for IntentResolver.OrderDetail; there are no dependencies, so each object comes
 * straight from new.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_OrderDetail_Factory implements Factory<IntentResolver.OrderDetail> {
  /**
   * Initialized once at class load and returned by every create() call, while get() still builds a
   * new OrderDetail each time.
   */
  private static final IntentResolver_OrderDetail_Factory INSTANCE = new IntentResolver_OrderDetail_Factory();

  @Override
  public IntentResolver.OrderDetail get() {
    return newInstance();
  }

  public static IntentResolver_OrderDetail_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.OrderDetail newInstance() {
    return new IntentResolver.OrderDetail();
  }
}
