/*
 * Produces SplashViewModel instances. get() draws a use-case bundle, two intent resolvers, a
 * banner mapper and two schedulers from their providers and passes them to the constructor. It
 * then sets the inherited Context through the base view model's injector. The Context is assigned
 * only after the constructor returns, so it is not available during construction. create bundles
 * the providers into a factory, and newInstance runs only the constructor.
 */
package cn.dravotro.opti.android.ui.splash;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UseCases> userCasesProvider;

  private final Provider<IntentResolver.Welcome> welcomeIntentProvider;

  private final Provider<IntentResolver.HomeScreen> homeIntentProvider;

  private final Provider<MarketingBannerMapper> marketingBannerMapperProvider;

  /**
   * Both scheduler providers have the type Scheduler, so only the argument position in get() and
   * newInstance keeps background and foreground apart. Reordering them compiles but swaps their
   * roles.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public SplashViewModel_Factory(
      Provider<UseCases> userCasesProvider,
      Provider<IntentResolver.Welcome> welcomeIntentProvider,
      Provider<IntentResolver.HomeScreen> homeIntentProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.userCasesProvider = userCasesProvider;
    this.welcomeIntentProvider = welcomeIntentProvider;
    this.homeIntentProvider = homeIntentProvider;
    this.marketingBannerMapperProvider = marketingBannerMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every get() call asks each provider anew and constructs a new SplashViewModel, so whether
    // dependencies are shared depends on how the providers are scoped.
    SplashViewModel instance = new SplashViewModel(
        userCasesProvider.get(), 
        welcomeIntentProvider.get(), 
        homeIntentProvider.get(), 
        marketingBannerMapperProvider.get(), 
        backgroundSchedulerProvider.get(), 
        foregroundSchedulerProvider.get());
    // Without this step, this factory would leave the Context field inherited from the base view
    // model unset.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<UseCases> userCasesProvider,
      Provider<IntentResolver.Welcome> welcomeIntentProvider, Provider<IntentResolver.HomeScreen> homeIntentProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new SplashViewModel_Factory(userCasesProvider, welcomeIntentProvider, homeIntentProvider, marketingBannerMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Callers using newInstance directly get an object without the inherited Context and must inject
   * it themselves.
   */
  public static SplashViewModel newInstance(UseCases useCases, IntentResolver.Welcome welcomeIntentResolver,
      IntentResolver.HomeScreen homeIntentResolver, MarketingBannerMapper marketingBannerMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new SplashViewModel(useCases, welcomeIntentResolver, homeIntentResolver, marketingBannerMapper, backgroundScheduler, foregroundScheduler);
  }
}
