/*
 * Creates IntentResolver.MyOrders for Dagger using the type's empty constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_MyOrders_Factory implements Factory<IntentResolver.MyOrders> {
  private static final IntentResolver_MyOrders_Factory INSTANCE = new IntentResolver_MyOrders_Factory();

  /**
   * Each get() goes through newInstance, so two requests never share the same MyOrders object.
   */
  @Override
  public IntentResolver.MyOrders get() {
    return newInstance();
  }

  public static IntentResolver_MyOrders_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.MyOrders newInstance() {
    return new IntentResolver.MyOrders();
  }
}
