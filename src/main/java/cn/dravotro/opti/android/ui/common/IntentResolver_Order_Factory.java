/*
 * Supplies new IntentResolver.Order objects through one shared factory, since building an Order
 * takes no arguments.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Order_Factory implements Factory<IntentResolver.Order> {
  @Override
  public IntentResolver.Order get() {
    return newInstance();
  }

  public static IntentResolver_Order_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver.Order newInstance() {
    return new IntentResolver.Order();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens at the first create call.
     */
    private static final IntentResolver_Order_Factory INSTANCE = new IntentResolver_Order_Factory();
  }
}
