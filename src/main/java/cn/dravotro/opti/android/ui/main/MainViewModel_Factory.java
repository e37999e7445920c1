/*
 * Builds MainViewModel instances on demand from eleven stored providers. get() asks ten of them
 * for constructor arguments and constructs a fresh view model. It then sets the view model's
 * context through the BaseViewModel injector before returning it, so every object from get() has
 * its context set. newInstance offers the same construction from ready values but skips the
 * context step, leaving that to the caller. create is a static alternative to the constructor.
 */
package cn.dravotro.opti.android.ui.main;

import android.content.Context;

import cn.dravotro.opti.android.domain.model.AppSharedData;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UseCases> useCaseProvider;

  private final Provider<AppSharedData> appSharedDataProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.FeaturesFlags> featureFlagsResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeResolverProvider;

  private final Provider<IntentResolver.TouchPoint> touchPointResolverProvider;

  private final Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider;

  private final Provider<MarketingBannerMapper> marketingBannerMapperProvider;

  /**
   * Two providers share the Scheduler type, so only their position tells them apart. Swapping
   * background and foreground here or in a constructor call would still compile but would hand
   * each scheduler to the wrong role.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not passed to the constructor; it is used only after construction, for the context injection
   * in get().
   */
  private final Provider<Context> contextProvider;

  public MainViewModel_Factory(
      Provider<UseCases> useCaseProvider,
      Provider<AppSharedData> appSharedDataProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FeaturesFlags> featureFlagsResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCaseProvider = useCaseProvider;
    this.appSharedDataProvider = appSharedDataProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.featureFlagsResolverProvider = featureFlagsResolverProvider;
    this.homeResolverProvider = homeResolverProvider;
    this.touchPointResolverProvider = touchPointResolverProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.marketingBannerMapperProvider = marketingBannerMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Creates a new view model on every call. The constructor providers are queried once each in
   * parameter order, and the context provider is queried last.
   */
  @Override
  public MainViewModel get() {
    MainViewModel instance = new MainViewModel(
        useCaseProvider.get(),
        appSharedDataProvider.get(),
        startIntentResolverProvider.get(),
        featureFlagsResolverProvider.get(),
        homeResolverProvider.get(),
        touchPointResolverProvider.get(),
        urlIntentResolverProvider.get(),
        marketingBannerMapperProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // Runs after the constructor returns, so the injected context is not yet set while the
    // MainViewModel constructor executes.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Stores the providers without querying them; nothing is resolved until get() is called.
   */
  public static MainViewModel_Factory create(
      Provider<UseCases> useCaseProvider,
      Provider<AppSharedData> appSharedDataProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FeaturesFlags> featureFlagsResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new MainViewModel_Factory(
        useCaseProvider,
        appSharedDataProvider,
        startIntentResolverProvider,
        featureFlagsResolverProvider,
        homeResolverProvider,
        touchPointResolverProvider,
        urlIntentResolverProvider,
        marketingBannerMapperProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        contextProvider);
  }

  /**
   * Takes ten ready values and no context, so this route injects no context. A caller that needs
   * it can apply MainViewModel_MembersInjector afterwards.
   */
  public static MainViewModel newInstance(
      UseCases useCase,
      AppSharedData appSharedData,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.FeaturesFlags featureFlagsResolver,
      IntentResolver.HomeScreen homeResolver,
      IntentResolver.TouchPoint touchPointResolver,
      IntentResolver.UrlBrowser urlIntentResolver,
      MarketingBannerMapper marketingBannerMapper,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new MainViewModel(
        useCase,
        appSharedData,
        startIntentResolver,
        featureFlagsResolver,
        homeResolver,
        touchPointResolver,
        urlIntentResolver,
        marketingBannerMapper,
        backgroundScheduler,
        foregroundScheduler);
  }
}
