/*
 * Dagger factory that makes IntentResolver.Quiz objects without any dependencies.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class IntentResolver_Quiz_Factory implements Factory<IntentResolver.Quiz> {
  private static final IntentResolver_Quiz_Factory INSTANCE = new IntentResolver_Quiz_Factory();

  @Override
  public IntentResolver.Quiz get() {
    return newInstance();
  }

  public static IntentResolver_Quiz_Factory create() {
    return INSTANCE;
  }

  /**
   * Static constructor helper that get() also uses; each call yields a new Quiz.
   */
  public static IntentResolver.Quiz newInstance() {
    return new IntentResolver.Quiz();
  }
}
