/*
 * Dagger factory that supplies IntentResolver.Welcome objects with no dependencies.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Welcome_Factory implements Factory<IntentResolver.Welcome> {
  private static final IntentResolver_Welcome_Factory INSTANCE = new IntentResolver_Welcome_Factory();

  @Override
  public IntentResolver.Welcome get() {
    return newInstance();
  }

  /**
   * Returns the shared stateless factory; the Welcome objects it produces are still new on each
   * get().
   */
  public static IntentResolver_Welcome_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Welcome newInstance() {
    return new IntentResolver.Welcome();
  }
}
