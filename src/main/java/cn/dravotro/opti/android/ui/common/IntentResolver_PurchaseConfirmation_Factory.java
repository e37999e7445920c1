/*
 * Dagger factory for IntentResolver.PurchaseConfirmation; with no injectable inputs it just calls
 * the empty constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_PurchaseConfirmation_Factory implements Factory<IntentResolver.PurchaseConfirmation> {
  private static final IntentResolver_PurchaseConfirmation_Factory INSTANCE = new IntentResolver_PurchaseConfirmation_Factory();

  /**
   * Nothing is cached: a separate PurchaseConfirmation is built on each get(), while the factory
   * itself is the single shared INSTANCE.
   */
  @Override
  public IntentResolver.PurchaseConfirmation get() {
    return newInstance();
  }

  public static IntentResolver_PurchaseConfirmation_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.PurchaseConfirmation newInstance() {
    return new IntentResolver.PurchaseConfirmation();
  }
}
