/*
 * Dagger factory that produces IntentResolver.VirtualTryOn objects without any injected inputs.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_VirtualTryOn_Factory implements Factory<IntentResolver.VirtualTryOn> {
  /**
   * Created once at class load and returned by create(); the factory has no fields that could
   * differ, so one copy serves all callers.
   */
  private static final IntentResolver_VirtualTryOn_Factory INSTANCE = new IntentResolver_VirtualTryOn_Factory();

  @Override
  public IntentResolver.VirtualTryOn get() {
    return newInstance();
  }

  public static IntentResolver_VirtualTryOn_Factory create() {
    return INSTANCE;
  }

  public static IntentResolver.VirtualTryOn newInstance() {
    return new IntentResolver.VirtualTryOn();
  }
}
