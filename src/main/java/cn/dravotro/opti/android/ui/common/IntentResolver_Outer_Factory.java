/*
 * Dagger factory that produces IntentResolver.Outer from its no-argument constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Outer_Factory implements Factory<IntentResolver.Outer> {
  private static final IntentResolver_Outer_Factory INSTANCE = new IntentResolver_Outer_Factory();

  /**
   * Delegates to newInstance, so get() and the static path create objects the same way, one new
   * Outer per call.
   */
  @Override
  public IntentResolver.Outer get() {
    return newInstance();
  }

  public static IntentResolver_Outer_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Outer newInstance() {
    return new IntentResolver.Outer();
  }
}
