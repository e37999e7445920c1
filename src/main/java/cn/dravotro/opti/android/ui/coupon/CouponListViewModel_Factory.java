/*
 * Builds CouponListViewModel instances from eleven Providers. Ten of them supply the constructor
 * arguments in a fixed order. The eleventh, the Context, is not a constructor argument and is
 * written afterwards through BaseViewModel_MembersInjector.injectContext, so get returns a view
 * model with both its constructor inputs and its base-class context filled. newInstance only calls
 * the constructor and never calls injectContext.
 */
package cn.dravotro.opti.android.ui.coupon;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.CouponMapper;
import cn.dravotro.opti.android.util.FileUtil;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponListViewModel_Factory implements Factory<CouponListViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Resources> resourcesProvider;

  // The four IntentResolver providers have distinct nested types, so mixing them up would fail to
  // compile, unlike the two Scheduler providers below.
  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeIntentResolverProvider;

  private final Provider<IntentResolver.Coupon> couponIntentResolverProvider;

  private final Provider<CouponMapper> couponMapperProvider;

  private final Provider<FileUtil> fileUtilProvider;

  // Both scheduler providers have the same type, Provider<Scheduler>, so only argument position
  // tells them apart. Swapping them in the constructor, create or get would still compile but pass
  // the wrong scheduler.
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public CouponListViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponIntentResolverProvider, Provider<CouponMapper> couponMapperProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.homeIntentResolverProvider = homeIntentResolverProvider;
    this.couponIntentResolverProvider = couponIntentResolverProvider;
    this.couponMapperProvider = couponMapperProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponListViewModel get() {
    // Each provider is queried once per get call, in constructor parameter order. The argument
    // order here must match the CouponListViewModel constructor exactly.
    CouponListViewModel instance = new CouponListViewModel(
        useCasesProvider.get(),
        resourcesProvider.get(),
        startIntentResolverProvider.get(),
        urlIntentResolverProvider.get(),
        homeIntentResolverProvider.get(),
        couponIntentResolverProvider.get(),
        couponMapperProvider.get(),
        fileUtilProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // The value from contextProvider is not yet set while the CouponListViewModel constructor
    // runs; it is written just before get returns.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Only wraps the providers; nothing is fetched from them until get is called.
  public static CouponListViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponIntentResolverProvider, Provider<CouponMapper> couponMapperProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new CouponListViewModel_Factory(useCasesProvider, resourcesProvider, startIntentResolverProvider, urlIntentResolverProvider, homeIntentResolverProvider, couponIntentResolverProvider, couponMapperProvider, fileUtilProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  // Takes ready values instead of providers and has no Context parameter, so unlike get it does
  // not call injectContext.
  public static CouponListViewModel newInstance(UseCases useCases, Resources resources,
      IntentResolver.StartLogin startIntentResolver, IntentResolver.UrlBrowser urlIntentResolver,
      IntentResolver.HomeScreen homeIntentResolver, IntentResolver.Coupon couponIntentResolver, CouponMapper couponMapper,
      FileUtil fileUtil, Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new CouponListViewModel(useCases, resources, startIntentResolver, urlIntentResolver, homeIntentResolver, couponIntentResolver, couponMapper, fileUtil, backgroundScheduler, foregroundScheduler);
  }
}
