/*
 * Dagger factory that creates IntentResolver.TouchPoint with nothing injected.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_TouchPoint_Factory implements Factory<IntentResolver.TouchPoint> {
  private static final IntentResolver_TouchPoint_Factory INSTANCE = new IntentResolver_TouchPoint_Factory();

  @Override
  public IntentResolver.TouchPoint get() {
    return newInstance();
  }

  public static IntentResolver_TouchPoint_Factory create() {
    return INSTANCE;
  }

  /**
   * Public and static so callers can build a TouchPoint without going through the factory; each
   * call makes a new object.
   */
  public static IntentResolver.TouchPoint newInstance() {
    return new IntentResolver.TouchPoint();
  }
}
