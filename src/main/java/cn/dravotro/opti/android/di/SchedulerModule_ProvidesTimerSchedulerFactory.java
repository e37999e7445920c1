/*
 * Supplies the timer Scheduler to a Dagger graph by calling
 * SchedulerModule.providesTimerScheduler, which takes no inputs; create builds the factory from
 * the module.
 */
package cn.dravotro.opti.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvidesTimerSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesTimerSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesTimerScheduler(module);
  }

  public static SchedulerModule_ProvidesTimerSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesTimerSchedulerFactory(module);
  }

  public static Scheduler providesTimerScheduler(SchedulerModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    // Nothing is stored, so each get() calls the module again.
    return Preconditions.checkNotNull(instance.providesTimerScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
