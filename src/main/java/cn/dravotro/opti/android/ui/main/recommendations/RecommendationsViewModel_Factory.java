/*
 * Creates RecommendationsViewModel instances by resolving eight providers on every get call and
 * passing the results, in order, to newInstance, which calls the view model's constructor. The
 * dependencies are the use cases, three intent resolvers, a frame mapper and three schedulers.
 * create only stores the providers, so nothing is resolved until get runs, and each get returns a
 * separate view model.
 */
package cn.dravotro.opti.android.ui.main.recommendations;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecommendationsViewModel_Factory implements Factory<RecommendationsViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider;

  private final Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  /**
   * Three providers share the type Provider<Scheduler>: background, timer and foreground. Only
   * argument position separates them, so reordering them anywhere in this class still compiles yet
   * passes each scheduler into another's constructor slot.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Parameter order here must match create and the field list. A mix-up among the three
   * IntentResolver types is caught by the compiler, but a mix-up among the schedulers is not.
   */
  public RecommendationsViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider, Provider<FrameMapper> frameMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.frameDetailsIntentResolverProvider = frameDetailsIntentResolverProvider;
    this.vtoIntentResolverProvider = vtoIntentResolverProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public RecommendationsViewModel get() {
    // Java evaluates these provider calls left to right in argument order; if one throws, the
    // later providers are not called and no view model is built.
    return newInstance(useCasesProvider.get(), startIntentResolverProvider.get(), frameDetailsIntentResolverProvider.get(), vtoIntentResolverProvider.get(), frameMapperProvider.get(), backgroundSchedulerProvider.get(), timerSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static RecommendationsViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new RecommendationsViewModel_Factory(useCasesProvider, startIntentResolverProvider, frameDetailsIntentResolverProvider, vtoIntentResolverProvider, frameMapperProvider, backgroundSchedulerProvider, timerSchedulerProvider, foregroundSchedulerProvider);
  }

  /**
   * Static so code holding plain values can build the view model without going through providers.
   */
  public static RecommendationsViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.FrameDetails frameDetailsIntentResolver,
      IntentResolver.VirtualTryOn vtoIntentResolver, FrameMapper frameMapper, Scheduler backgroundScheduler,
      Scheduler timerScheduler, Scheduler foregroundScheduler) {
    return new RecommendationsViewModel(useCases, startIntentResolver, frameDetailsIntentResolver, vtoIntentResolver, frameMapper, backgroundScheduler, timerScheduler, foregroundScheduler);
  }
}
