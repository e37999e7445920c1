/*
 * Provides IntentResolver.ExtendedVisionProfileDetails objects to Dagger; the factory needs no
 * dependencies, so one shared factory serves every request while get still builds a fresh resolver
 * each time.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_ExtendedVisionProfileDetails_Factory implements Factory<IntentResolver.ExtendedVisionProfileDetails> {
  @Override
  public IntentResolver.ExtendedVisionProfileDetails get() {
    return newInstance();
  }

  public static IntentResolver_ExtendedVisionProfileDetails_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver.ExtendedVisionProfileDetails newInstance() {
    return new IntentResolver.ExtendedVisionProfileDetails();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the shared factory until create first touches it, relying
     * on the JVM initializing a class only once.
     */
    private static final IntentResolver_ExtendedVisionProfileDetails_Factory INSTANCE = new IntentResolver_ExtendedVisionProfileDetails_Factory();
  }
}
