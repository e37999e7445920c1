/*
 * Dagger factory that produces IntentResolver.Favorites from its no-argument constructor.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Favorites_Factory implements Factory<IntentResolver.Favorites> {
  private static final IntentResolver_Favorites_Factory INSTANCE = new IntentResolver_Favorites_Factory();

  @Override
  public IntentResolver.Favorites get() {
    return newInstance();
  }

  /**
   * Returns the single shared factory, but the Favorites objects it yields are still distinct on
   * each get().
   */
  public static IntentResolver_Favorites_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.Favorites newInstance() {
    return new IntentResolver.Favorites();
  }
}
