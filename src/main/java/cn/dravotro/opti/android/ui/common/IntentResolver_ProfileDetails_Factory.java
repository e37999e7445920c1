/*
 * Makes IntentResolver.ProfileDetails objects with the no-argument constructor; the factory holds
 * no state, so create shares one instance.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_ProfileDetails_Factory implements Factory<IntentResolver.ProfileDetails> {
  @Override
  public IntentResolver.ProfileDetails get() {
    return newInstance();
  }

  public static IntentResolver_ProfileDetails_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver.ProfileDetails newInstance() {
    // No caching happens here: every call yields a distinct ProfileDetails resolver.
    return new IntentResolver.ProfileDetails();
  }

  private static final class InstanceHolder {
    private static final IntentResolver_ProfileDetails_Factory INSTANCE = new IntentResolver_ProfileDetails_Factory();
  }
}
