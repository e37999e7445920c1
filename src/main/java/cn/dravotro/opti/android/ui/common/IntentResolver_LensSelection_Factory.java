/*
 * Dagger factory for IntentResolver.LensSelection, built from its no-argument constructor with no
 * providers involved.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_LensSelection_Factory implements Factory<IntentResolver.LensSelection> {
  private static final IntentResolver_LensSelection_Factory INSTANCE = new IntentResolver_LensSelection_Factory();

  @Override
  public IntentResolver.LensSelection get() {
    return newInstance();
  }

  /**
   * Hands out the one preallocated factory rather than a new one, which works because the factory
   * holds no providers.
   */
  public static IntentResolver_LensSelection_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.LensSelection newInstance() {
    return new IntentResolver.LensSelection();
  }
}
