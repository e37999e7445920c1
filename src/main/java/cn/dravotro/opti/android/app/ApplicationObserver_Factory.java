/*
 * Builds ApplicationObserver objects for Dagger from two providers, one for the use cases and one
 * for the background scheduler. get() asks each provider for a value and passes both, in
 * constructor order, to newInstance. create() only wraps the providers without reading them.
 */
package cn.dravotro.opti.android.app;

import cn.dravotro.opti.android.domain.usecase.UseCases;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ApplicationObserver_Factory implements Factory<ApplicationObserver> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  public ApplicationObserver_Factory(Provider<UseCases> useCasesProvider, Provider<Scheduler> backgroundSchedulerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  @Override
  public ApplicationObserver get() {
    // Both providers are read on every call, and newInstance calls the constructor, so each get()
    // returns a new ApplicationObserver.
    return newInstance(useCasesProvider.get(), backgroundSchedulerProvider.get());
  }

  public static ApplicationObserver_Factory create(Provider<UseCases> useCasesProvider, Provider<Scheduler> backgroundSchedulerProvider) {
    return new ApplicationObserver_Factory(useCasesProvider, backgroundSchedulerProvider);
  }

  public static ApplicationObserver newInstance(UseCases useCases, Scheduler backgroundScheduler) {
    return new ApplicationObserver(useCases, backgroundScheduler);
  }
}
