/*
 * Supplies the UI foreground Scheduler to a Dagger graph by calling
 * SchedulerModule.providesUiForegroundScheduler, which takes no inputs. create builds the factory.
 */
package cn.dravotro.opti.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvidesUiForegroundSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesUiForegroundSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesUiForegroundScheduler(module);
  }

  public static SchedulerModule_ProvidesUiForegroundSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesUiForegroundSchedulerFactory(module);
  }

  public static Scheduler providesUiForegroundScheduler(SchedulerModule instance) {
    // A null result causes checkNotNull to throw a NullPointerException with this message. No
    // instance is kept, so every get() reaches the module method.
    return Preconditions.checkNotNull(instance.providesUiForegroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
