/*
 * Dagger factory for IntentResolver.AddressDetailPage that needs no dependencies and builds each
 * object with its no-argument constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_AddressDetailPage_Factory implements Factory<IntentResolver.AddressDetailPage> {
  /**
   * create() always hands back this one stateless factory, yet get() still produces a new
   * AddressDetailPage on every call.
   */
  private static final IntentResolver_AddressDetailPage_Factory INSTANCE = new IntentResolver_AddressDetailPage_Factory();

  @Override
  public IntentResolver.AddressDetailPage get() {
    return newInstance();
  }

  public static IntentResolver_AddressDetailPage_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.AddressDetailPage newInstance() {
    return new IntentResolver.AddressDetailPage();
  }
}
