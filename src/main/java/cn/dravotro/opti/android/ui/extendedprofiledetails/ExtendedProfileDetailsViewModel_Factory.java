/*
 * Creates ExtendedProfileDetailsViewModel instances for Dagger from six dependencies: an analytics
 * use case, two IntentResolver variants, an ExtendedVisionProfileMapper and two RxJava Schedulers.
 * The constructor keeps one provider per dependency; get resolves all six and passes them by
 * position to newInstance, which calls the view model constructor. create is the entry point that
 * wires the providers in, and newInstance lets code with ready objects skip the providers.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails;

import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.ExtendedVisionProfileMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExtendedProfileDetailsViewModel_Factory implements Factory<ExtendedProfileDetailsViewModel> {
  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  /**
   * Resolver for the extended vision profile screen, distinct from the HomeScreen resolver held in
   * the next field.
   */
  private final Provider<IntentResolver.ExtendedVisionProfileDetails> intentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> framesIntentResolverProvider;

  private final Provider<ExtendedVisionProfileMapper> mapperProvider;

  /**
   * The two Scheduler providers share one type, so only their position tells them apart; swapping
   * background and foreground here or in create would still compile.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public ExtendedProfileDetailsViewModel_Factory(
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<IntentResolver.ExtendedVisionProfileDetails> intentResolverProvider,
      Provider<IntentResolver.HomeScreen> framesIntentResolverProvider,
      Provider<ExtendedVisionProfileMapper> mapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.framesIntentResolverProvider = framesIntentResolverProvider;
    this.mapperProvider = mapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public ExtendedProfileDetailsViewModel get() {
    // All six providers are queried on every call, in constructor parameter order, with the
    // background scheduler passed before the foreground one.
    return newInstance(analyticsUseCaseProvider.get(), intentResolverProvider.get(), framesIntentResolverProvider.get(), mapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static ExtendedProfileDetailsViewModel_Factory create(
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<IntentResolver.ExtendedVisionProfileDetails> intentResolverProvider,
      Provider<IntentResolver.HomeScreen> framesIntentResolverProvider,
      Provider<ExtendedVisionProfileMapper> mapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new ExtendedProfileDetailsViewModel_Factory(analyticsUseCaseProvider, intentResolverProvider, framesIntentResolverProvider, mapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static ExtendedProfileDetailsViewModel newInstance(AnalyticsUseCase analyticsUseCase,
      IntentResolver.ExtendedVisionProfileDetails intentResolver,
      IntentResolver.HomeScreen framesIntentResolver, ExtendedVisionProfileMapper mapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    // Arguments go to the constructor in the same order they were received, with no null checks.
    return new ExtendedProfileDetailsViewModel(analyticsUseCase, intentResolver, framesIntentResolver, mapper, backgroundScheduler, foregroundScheduler);
  }
}
