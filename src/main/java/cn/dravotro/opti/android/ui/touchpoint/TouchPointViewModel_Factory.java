/*
 * Builds TouchPointViewModel instances. get() draws a use-case bundle, resources and two
 * schedulers from their providers, constructs the view model through newInstance, then sets the
 * inherited context through BaseViewModel_MembersInjector. Every get() call yields a new instance,
 * while the five providers stay fixed from construction.
 */
package cn.dravotro.opti.android.ui.touchpoint;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TouchPointViewModel_Factory implements Factory<TouchPointViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  /**
   * Has the same type as the background provider, so only position in the constructor and create
   * arguments separates the two schedulers.
   */
  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not a constructor argument; it feeds only the member injection in get().
   */
  private final Provider<Context> contextProvider;

  public TouchPointViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TouchPointViewModel get() {
    TouchPointViewModel instance = newInstance(useCasesProvider.get(), resourcesProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Runs after construction, so the TouchPointViewModel constructor cannot see the injected
    // context.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static TouchPointViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new TouchPointViewModel_Factory(useCasesProvider, resourcesProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Leaves the context unset, so callers that use this directly have to inject the context
   * afterwards.
   */
  public static TouchPointViewModel newInstance(UseCases useCases, Resources resources,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new TouchPointViewModel(useCases, resources, backgroundScheduler, foregroundScheduler);
  }
}
