/*
 * Supplies TimerUseCase objects, which take no dependencies, so create() can hand out one shared
 * factory.
 */
package cn.dravotro.opti.android.domain.usecase;

import dagger.internal.Factory;

public final class TimerUseCase_Factory implements Factory<TimerUseCase> {
  private static final TimerUseCase_Factory INSTANCE = new TimerUseCase_Factory();

  @Override
  public TimerUseCase get() {
    return new TimerUseCase();
  }

  /**
   * Returns the same static instance each time instead of allocating a new factory.
   */
  public static TimerUseCase_Factory create() {
    return INSTANCE;
  }

  public static TimerUseCase newInstance() {
    return new TimerUseCase();
  }
}
