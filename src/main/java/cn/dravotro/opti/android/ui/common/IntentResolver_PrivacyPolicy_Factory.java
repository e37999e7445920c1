/*
 * Hands out IntentResolver.PrivacyPolicy objects; create always returns the same stateless
 * factory, while get and newInstance construct a new resolver on every call.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_PrivacyPolicy_Factory implements Factory<IntentResolver.PrivacyPolicy> {
  @Override
  public IntentResolver.PrivacyPolicy get() {
    return newInstance();
  }

  public static IntentResolver_PrivacyPolicy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver.PrivacyPolicy newInstance() {
    return new IntentResolver.PrivacyPolicy();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on first access from create.
     */
    private static final IntentResolver_PrivacyPolicy_Factory INSTANCE = new IntentResolver_PrivacyPolicy_Factory();
  }
}
