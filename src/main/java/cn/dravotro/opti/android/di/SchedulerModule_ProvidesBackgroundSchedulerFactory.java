package cn.dravotro.opti.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Supplies the background Scheduler to a Dagger graph by calling
 * SchedulerModule.providesBackgroundScheduler, which takes no inputs. create builds the factory
 * from the module.
 */
public final class SchedulerModule_ProvidesBackgroundSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesBackgroundSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesBackgroundScheduler(module);
  }

  public static SchedulerModule_ProvidesBackgroundSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesBackgroundSchedulerFactory(module);
  }

  public static Scheduler providesBackgroundScheduler(SchedulerModule instance) {
    // A null Scheduler from the module makes checkNotNull throw a NullPointerException with this
    // message. Nothing is cached, so the module method runs again on each get().
    return Preconditions.checkNotNull(instance.providesBackgroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
