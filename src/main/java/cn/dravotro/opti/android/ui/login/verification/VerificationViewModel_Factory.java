/*
 * Builds VerificationViewModel instances from eight Providers held since construction. get() pulls
 * one value from each Provider and calls the constructor in a fixed argument order. create() wraps
 * a set of Providers in a factory. newInstance() skips the Providers and takes ready values in the
 * same order. The factory keeps no other state, so every call to get() or newInstance() yields a
 * new view model.
 */
package cn.dravotro.opti.android.ui.login.verification;

import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.Verification> verificationIntentProvider;

  /**
   * The type is IntentResolver.HomeScreen even though the field is named for recommendations; it
   * fills the fifth constructor argument.
   */
  private final Provider<IntentResolver.HomeScreen> recommendationIntentProvider;

  /**
   * The three Scheduler providers share one type, so the compiler cannot catch a swap between
   * them. Only their position decides which scheduler the view model uses as background, timer or
   * foreground.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public VerificationViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.Verification> verificationIntentProvider,
      Provider<IntentResolver.HomeScreen> recommendationIntentProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.verificationIntentProvider = verificationIntentProvider;
    this.recommendationIntentProvider = recommendationIntentProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  /**
   * Every call resolves all eight Providers again before constructing. Any Provider that builds a
   * new value per get() therefore gives each view model its own copy. If any get() throws, no view
   * model is created.
   */
  @Override
  public VerificationViewModel get() {
    return new VerificationViewModel(
        useCasesProvider.get(),
        buildConfigurationProvider.get(),
        resourcesProvider.get(),
        verificationIntentProvider.get(),
        recommendationIntentProvider.get(),
        backgroundSchedulerProvider.get(),
        timerSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
  }

  /**
   * Takes the Providers in the same order as the constructor; keep the Scheduler arguments in
   * background, timer, foreground order.
   */
  public static VerificationViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.Verification> verificationIntentProvider,
      Provider<IntentResolver.HomeScreen> recommendationIntentProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new VerificationViewModel_Factory(
        useCasesProvider,
        buildConfigurationProvider,
        resourcesProvider,
        verificationIntentProvider,
        recommendationIntentProvider,
        backgroundSchedulerProvider,
        timerSchedulerProvider,
        foregroundSchedulerProvider);
  }

  /**
   * Builds a view model from values the caller already has, with no Provider lookups. The argument
   * order matches get(), so changes to the view model constructor must be mirrored here and there.
   */
  public static VerificationViewModel newInstance(UseCases useCases,
      BuildConfiguration buildConfiguration, Resources resources,
      IntentResolver.Verification verificationIntent,
      IntentResolver.HomeScreen recommendationIntent, Scheduler backgroundScheduler,
      Scheduler timerScheduler, Scheduler foregroundScheduler) {
    return new VerificationViewModel(useCases, buildConfiguration, resources, verificationIntent, recommendationIntent, backgroundScheduler, timerScheduler, foregroundScheduler);
  }
}
