/*
 * Builds MeViewModel instances on demand from seventeen providers: sixteen feed the constructor,
 * and the Context provider feeds a field that is set after construction through
 * BaseViewModel_MembersInjector. The constructor and create only hold the providers, while get
 * asks each provider for a value and assembles a new view model. newInstance is the
 * constructor-only path and leaves the context field unset, so callers using it must inject
 * context themselves.
 */
package cn.dravotro.opti.android.ui.main.me;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.CouponMapper;
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MeViewModel_Factory implements Factory<MeViewModel> {
  /**
   * Every provider field is final and set once in the constructor, so one factory always builds
   * from the same seventeen providers.
   */
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Coupon> couponResolverProvider;

  private final Provider<IntentResolver.Quiz> quizResolverProvider;

  private final Provider<IntentResolver.MyOrders> ordersResolverProvider;

  private final Provider<IntentResolver.Favorites> favoritesResolverProvider;

  private final Provider<IntentResolver.VpsQrCode> vpsResolverProvider;

  private final Provider<IntentResolver.Contact> contactResolverProvider;

  private final Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider;

  private final Provider<IntentResolver.QrCodeRead> qrCodeReadResolverProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<MarketingBannerMapper> marketingBannerMapperProvider;

  private final Provider<CouponMapper> couponMapperProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not passed to the MeViewModel constructor; its value is written into the inherited context
   * field only after the object exists.
   */
  private final Provider<Context> contextProvider;

  /**
   * Assigns the providers without calling them, so building the factory creates none of the
   * dependencies; the parameter order must match create and the field assignments.
   */
  public MeViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponResolverProvider,
      Provider<IntentResolver.Quiz> quizResolverProvider,
      Provider<IntentResolver.MyOrders> ordersResolverProvider,
      Provider<IntentResolver.Favorites> favoritesResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsResolverProvider,
      Provider<IntentResolver.Contact> contactResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<IntentResolver.QrCodeRead> qrCodeReadResolverProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<CouponMapper> couponMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.couponResolverProvider = couponResolverProvider;
    this.quizResolverProvider = quizResolverProvider;
    this.ordersResolverProvider = ordersResolverProvider;
    this.favoritesResolverProvider = favoritesResolverProvider;
    this.vpsResolverProvider = vpsResolverProvider;
    this.contactResolverProvider = contactResolverProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.qrCodeReadResolverProvider = qrCodeReadResolverProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.marketingBannerMapperProvider = marketingBannerMapperProvider;
    this.couponMapperProvider = couponMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // and a provider that throws stops the build before any MeViewModel exists.
    MeViewModel instance = newInstance(useCasesProvider.get(), resourcesProvider.get(), startIntentResolverProvider.get(), couponResolverProvider.get(), quizResolverProvider.get(), ordersResolverProvider.get(), favoritesResolverProvider.get(), vpsResolverProvider.get(), contactResolverProvider.get(), urlIntentResolverProvider.get(), qrCodeReadResolverProvider.get(), orderMapperProvider.get(), marketingBannerMapperProvider.get(), couponMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Runs after the constructor returns, so MeViewModel's constructor cannot rely on this factory
    // having set context; without this line every view model built by get would have the field
    // unassigned.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    // Each call returns a distinct object, because newInstance always uses new.
    return instance;
  }

  /**
   * Static entry point equivalent to the public constructor; it forwards all seventeen providers
   * unchanged and in the same order.
   */
  public static MeViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponResolverProvider,
      Provider<IntentResolver.Quiz> quizResolverProvider,
      Provider<IntentResolver.MyOrders> ordersResolverProvider,
      Provider<IntentResolver.Favorites> favoritesResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsResolverProvider,
      Provider<IntentResolver.Contact> contactResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<IntentResolver.QrCodeRead> qrCodeReadResolverProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<CouponMapper> couponMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new MeViewModel_Factory(useCasesProvider, resourcesProvider, startIntentResolverProvider, couponResolverProvider, quizResolverProvider, ordersResolverProvider, favoritesResolverProvider, vpsResolverProvider, contactResolverProvider, urlIntentResolverProvider, qrCodeReadResolverProvider, orderMapperProvider, marketingBannerMapperProvider, couponMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Builds a MeViewModel from ready values with no provider involved and no context injection; a
   * caller on this path must set context afterwards, for example through
   * BaseViewModel_MembersInjector.injectContext as get does.
   */
  public static MeViewModel newInstance(UseCases useCases, Resources resources,
      IntentResolver.StartLogin startIntentResolver, IntentResolver.Coupon couponResolver,
      IntentResolver.Quiz quizResolver, IntentResolver.MyOrders ordersResolver,
      IntentResolver.Favorites favoritesResolver, IntentResolver.VpsQrCode vpsResolver,
      IntentResolver.Contact contactResolver, IntentResolver.UrlBrowser urlIntentResolver,
      IntentResolver.QrCodeRead qrCodeReadResolver, OrderMapper orderMapper,
      MarketingBannerMapper marketingBannerMapper, CouponMapper couponMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    // The sixteen arguments are passed by position, so their order must match MeViewModel's
    // constructor; backgroundScheduler and foregroundScheduler share a type, so swapping them
    // would still compile but give each scheduler the other's slot.
    return new MeViewModel(useCases, resources, startIntentResolver, couponResolver, quizResolver, ordersResolver, favoritesResolver, vpsResolver, contactResolver, urlIntentResolver, qrCodeReadResolver, orderMapper, marketingBannerMapper, couponMapper, backgroundScheduler, foregroundScheduler);
  }
}
