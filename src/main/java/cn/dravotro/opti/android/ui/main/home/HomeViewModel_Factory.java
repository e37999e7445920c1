/*
 * Builds HomeViewModel objects for Dagger from eleven stored providers. Each get call reads ten of
 * them in the constructor's parameter order and builds the view model through newInstance. It then
 * sets the context through BaseViewModel_MembersInjector with the value of the last provider.
 * Because a new object is built on each call, every caller receives a separate view model. create
 * only wraps the constructor, so the providers can be gathered once and reused.
 */
package cn.dravotro.opti.android.ui.main.home;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UseCases> useCasesProvider;

  /**
   * Each resolver provider has a distinct IntentResolver subtype, so mixing up those arguments
   * fails to compile, unlike the two scheduler providers below.
   */
  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.RecommendationsFilter> recommendationsFilterResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeScreenResolverProvider;

  private final Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider;

  private final Provider<IntentResolver.ThemeDetail> themeResolverProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  private final Provider<MarketingBannerMapper> marketingBannerMapperProvider;

  /**
   * Background and foreground share the type Provider<Scheduler>, and only position separates
   * them. Exchanging them in create or newInstance still compiles but swaps which scheduler the
   * view model gets for each role.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Read last and used outside the constructor, because the view model takes its context through
   * BaseViewModel_MembersInjector rather than as a constructor argument.
   */
  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.RecommendationsFilter> recommendationsFilterResolverProvider,
      Provider<IntentResolver.HomeScreen> homeScreenResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<IntentResolver.ThemeDetail> themeResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.recommendationsFilterResolverProvider = recommendationsFilterResolverProvider;
    this.homeScreenResolverProvider = homeScreenResolverProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.themeResolverProvider = themeResolverProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.marketingBannerMapperProvider = marketingBannerMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    // All ten constructor inputs are fetched before the view model exists. If any provider throws,
    // no view model is built and the context provider is never reached.
    HomeViewModel instance = newInstance(useCasesProvider.get(), startIntentResolverProvider.get(), recommendationsFilterResolverProvider.get(), homeScreenResolverProvider.get(), urlIntentResolverProvider.get(), themeResolverProvider.get(), frameMapperProvider.get(), marketingBannerMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // The context arrives after construction, so the constructor and anything it starts must not
    // rely on it.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.RecommendationsFilter> recommendationsFilterResolverProvider,
      Provider<IntentResolver.HomeScreen> homeScreenResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<IntentResolver.ThemeDetail> themeResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(useCasesProvider, startIntentResolverProvider, recommendationsFilterResolverProvider, homeScreenResolverProvider, urlIntentResolverProvider, themeResolverProvider, frameMapperProvider, marketingBannerMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Only runs the constructor and leaves the context unset. A caller using this directly must
   * inject it, for example with BaseViewModel_MembersInjector.injectContext as get does.
   */
  public static HomeViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.RecommendationsFilter recommendationsFilterResolver,
      IntentResolver.HomeScreen homeScreenResolver,
      IntentResolver.UrlBrowser urlIntentResolver,
      IntentResolver.ThemeDetail themeResolver, FrameMapper frameMapper,
      MarketingBannerMapper marketingBannerMapper, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new HomeViewModel(useCases, startIntentResolver, recommendationsFilterResolver, homeScreenResolver, urlIntentResolver, themeResolver, frameMapper, marketingBannerMapper, backgroundScheduler, foregroundScheduler);
  }
}
