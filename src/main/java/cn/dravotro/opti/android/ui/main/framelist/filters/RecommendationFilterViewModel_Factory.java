/*
 * Builds RecommendationFilterViewModel objects for Dagger. Each get call asks every stored
 * provider for a value and passes five of them to the constructor through newInstance. It then
 * hands the context from the sixth provider to BaseViewModel_MembersInjector. So every call yields
 * a new, fully set up view model.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecommendationFilterViewModel_Factory implements Factory<RecommendationFilterViewModel> {
  private final Provider<UseCases> useCasesProvider;

  /**
   * The background and foreground schedulers share the type Provider<Scheduler>, so only argument
   * position tells them apart; swapping them in a call to create would still compile.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<IntentResolver.RecommendationsFilter> recommendationsFilterResolverProvider;

  private final Provider<IntentResolver.HomeScreen> recommendationsResolverProvider;

  private final Provider<Context> contextProvider;

  public RecommendationFilterViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<IntentResolver.RecommendationsFilter> recommendationsFilterResolverProvider,
      Provider<IntentResolver.HomeScreen> recommendationsResolverProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.recommendationsFilterResolverProvider = recommendationsFilterResolverProvider;
    this.recommendationsResolverProvider = recommendationsResolverProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecommendationFilterViewModel get() {
    // Provider values are taken in constructor parameter order; the context provider is not
    // queried here because the constructor does not take a context.
    RecommendationFilterViewModel instance = newInstance(useCasesProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), recommendationsFilterResolverProvider.get(), recommendationsResolverProvider.get());
    // The context is set only after the constructor has returned, so code running inside the
    // constructor cannot depend on it.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static RecommendationFilterViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<IntentResolver.RecommendationsFilter> recommendationsFilterResolverProvider,
      Provider<IntentResolver.HomeScreen> recommendationsResolverProvider,
      Provider<Context> contextProvider) {
    return new RecommendationFilterViewModel_Factory(useCasesProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, recommendationsFilterResolverProvider, recommendationsResolverProvider, contextProvider);
  }

  /**
   * Calls the constructor alone without setting the context; a caller that uses this method
   * directly has to inject the context itself, as get does.
   */
  public static RecommendationFilterViewModel newInstance(UseCases useCases,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler,
      IntentResolver.RecommendationsFilter recommendationsFilterResolver,
      IntentResolver.HomeScreen recommendationsResolver) {
    return new RecommendationFilterViewModel(useCases, backgroundScheduler, foregroundScheduler, recommendationsFilterResolver, recommendationsResolver);
  }
}
