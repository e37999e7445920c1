/*
 * Provides IntentResolver.HomeScreen objects, built with the empty constructor because nothing has
 * to be injected.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_HomeScreen_Factory implements Factory<IntentResolver.HomeScreen> {
  /**
   * Single shared factory returned from create(); it carries no state, so one copy serves all
   * callers.
   */
  private static final IntentResolver_HomeScreen_Factory INSTANCE = new IntentResolver_HomeScreen_Factory();

  @Override
  public IntentResolver.HomeScreen get() {
    return newInstance();
  }

  public static IntentResolver_HomeScreen_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.HomeScreen newInstance() {
    return new IntentResolver.HomeScreen();
  }
}
