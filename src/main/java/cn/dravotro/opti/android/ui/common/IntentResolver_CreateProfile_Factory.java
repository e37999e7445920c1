/*
 * Dagger factory for IntentResolver.CreateProfile, which takes no injected dependencies, so
 * construction is a bare new call.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_CreateProfile_Factory implements Factory<IntentResolver.CreateProfile> {
  /**
   * Shared single factory: create() returns it rather than allocating a new one, since there are
   * no providers to hold.
   */
  private static final IntentResolver_CreateProfile_Factory INSTANCE = new IntentResolver_CreateProfile_Factory();

  @Override
  public IntentResolver.CreateProfile get() {
    return newInstance();
  }

  public static IntentResolver_CreateProfile_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.CreateProfile newInstance() {
    return new IntentResolver.CreateProfile();
  }
}
