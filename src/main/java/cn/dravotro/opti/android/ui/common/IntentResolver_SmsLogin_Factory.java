/*
 * Produces IntentResolver.SmsLogin objects from a dependency-free factory that create returns as a
 * lazily built single instance.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_SmsLogin_Factory implements Factory<IntentResolver.SmsLogin> {
  @Override
  public IntentResolver.SmsLogin get() {
    return newInstance();
  }

  public static IntentResolver_SmsLogin_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver.SmsLogin newInstance() {
    // A new SmsLogin is constructed on each get or newInstance call.
    return new IntentResolver.SmsLogin();
  }

  private static final class InstanceHolder {
    private static final IntentResolver_SmsLogin_Factory INSTANCE = new IntentResolver_SmsLogin_Factory();
  }
}
