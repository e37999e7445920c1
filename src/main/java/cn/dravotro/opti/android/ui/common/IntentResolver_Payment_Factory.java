/*
 * Supplies IntentResolver.Payment instances to Dagger and needs no dependencies to construct them.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Payment_Factory implements Factory<IntentResolver.Payment> {
  private static final IntentResolver_Payment_Factory INSTANCE = new IntentResolver_Payment_Factory();

  @Override
  public IntentResolver.Payment get() {
    return newInstance();
  }

  /**
   * There are no providers to capture, so create() returns the shared stateless factory instead of
   * allocating one.
   */
  public static IntentResolver_Payment_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Payment newInstance() {
    return new IntentResolver.Payment();
  }
}
