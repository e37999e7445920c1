/*
 * Builds SmsLoginViewModel objects from six providers: UseCases, BuildConfiguration, Android
 * Resources, a verification intent resolver, and two RxJava Schedulers. The constructor and
 * create() only store the providers. Each get() asks every provider once, in parameter order, and
 * builds a new view model. newInstance accepts the six values already resolved.
 */
package cn.dravotro.opti.android.ui.login.sms;

import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SmsLoginViewModel_Factory implements Factory<SmsLoginViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.Verification> intentResolverProvider;

  /**
   * This provider and the next one share the type Provider<Scheduler>, so the compiler cannot
   * catch them being swapped. Only their position in the constructor and in create() tells
   * background from foreground.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public SmsLoginViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.Verification> intentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public SmsLoginViewModel get() {
    // Argument order must match the SmsLoginViewModel constructor. Swapping the two Scheduler
    // arguments would compile, but it would hand the view model the wrong scheduler for each role.
    return new SmsLoginViewModel(
        useCasesProvider.get(),
        buildConfigurationProvider.get(),
        resourcesProvider.get(),
        intentResolverProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
  }

  public static SmsLoginViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.Verification> intentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new SmsLoginViewModel_Factory(
        useCasesProvider,
        buildConfigurationProvider,
        resourcesProvider,
        intentResolverProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider);
  }

  public static SmsLoginViewModel newInstance(
      UseCases useCases,
      BuildConfiguration buildConfiguration,
      Resources resources,
      IntentResolver.Verification intentResolver,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    // The same ordering rule holds here as in get(). The background scheduler comes fifth and the
    // foreground scheduler comes last.
    return new SmsLoginViewModel(
        useCases,
        buildConfiguration,
        resources,
        intentResolver,
        backgroundScheduler,
        foregroundScheduler);
  }
}
