/*
 * Builds OrderViewModel objects for Dagger in two phases. First, twelve dependencies go through
 * the constructor. Then a Context is set by the shared base view-model injector. The factory holds
 * thirteen Providers. get pulls the twelve constructor values in parameter order, constructs the
 * instance through newInstance, and only then asks contextProvider for a value and injects it.
 * newInstance does not set the context, so an instance made through it alone lacks the context
 * this factory would supply until injectContext runs.
 */
package cn.dravotro.opti.android.ui.checkout;

import android.content.Context;

import cn.dravotro.opti.android.domain.model.AppSharedData;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.CheckoutMapper;
import cn.dravotro.opti.android.ui.mapper.CouponMapper;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link OrderViewModel} instances.
 */
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<UseCases> usesCasesProvider;

  private final Provider<AppSharedData> appSharedDataProvider;

  private final Provider<IntentResolver.OrderIntent> orderIntentResolverProvider;

  private final Provider<IntentResolver.Shipping> shippingIntentResolverProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Coupon> couponIntentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeResolverProvider;

  private final Provider<CheckoutMapper> checkoutMapperProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<CouponMapper> couponMapperProvider;

  /**
   * This and the foreground Provider share the type Provider<Scheduler>, so the compiler cannot
   * catch a swap. Only their position in the constructor and create arguments decides which
   * scheduler is background and which is foreground.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not passed to the OrderViewModel constructor; it is used only by the injection step that
   * follows construction in get.
   */
  private final Provider<Context> contextProvider;

  public OrderViewModel_Factory(Provider<UseCases> usesCasesProvider,
      Provider<AppSharedData> appSharedDataProvider,
      Provider<IntentResolver.OrderIntent> orderIntentResolverProvider,
      Provider<IntentResolver.Shipping> shippingIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<CheckoutMapper> checkoutMapperProvider, Provider<OrderMapper> orderMapperProvider,
      Provider<CouponMapper> couponMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.usesCasesProvider = usesCasesProvider;
    this.appSharedDataProvider = appSharedDataProvider;
    this.orderIntentResolverProvider = orderIntentResolverProvider;
    this.shippingIntentResolverProvider = shippingIntentResolverProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.couponIntentResolverProvider = couponIntentResolverProvider;
    this.homeResolverProvider = homeResolverProvider;
    this.checkoutMapperProvider = checkoutMapperProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.couponMapperProvider = couponMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderViewModel get() {
    // The Providers are queried left to right in constructor order, so any side effects of those
    // get calls happen in this sequence. Nothing is cached, and every get call yields a new view
    // model.
    OrderViewModel instance = newInstance(usesCasesProvider.get(), appSharedDataProvider.get(), orderIntentResolverProvider.get(), shippingIntentResolverProvider.get(), startIntentResolverProvider.get(), couponIntentResolverProvider.get(), homeResolverProvider.get(), checkoutMapperProvider.get(), orderMapperProvider.get(), couponMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Runs after the constructor returns. The context supplied here is therefore not yet set while
    // OrderViewModel's constructor executes, and code needing it must run after get.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Takes the same thirteen Providers in the same order as the constructor. Because the two
   * Scheduler Providers are interchangeable by type, their relative order here is what keeps
   * background and foreground apart.
   */
  public static OrderViewModel_Factory create(Provider<UseCases> usesCasesProvider,
      Provider<AppSharedData> appSharedDataProvider,
      Provider<IntentResolver.OrderIntent> orderIntentResolverProvider,
      Provider<IntentResolver.Shipping> shippingIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<CheckoutMapper> checkoutMapperProvider, Provider<OrderMapper> orderMapperProvider,
      Provider<CouponMapper> couponMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new OrderViewModel_Factory(usesCasesProvider, appSharedDataProvider, orderIntentResolverProvider, shippingIntentResolverProvider, startIntentResolverProvider, couponIntentResolverProvider, homeResolverProvider, checkoutMapperProvider, orderMapperProvider, couponMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Constructs without the context step. A caller using this directly must follow it with
   * BaseViewModel_MembersInjector.injectContext, or with OrderViewModel_MembersInjector, to match
   * what get produces.
   */
  public static OrderViewModel newInstance(UseCases usesCases, AppSharedData appSharedData,
      IntentResolver.OrderIntent orderIntentResolver,
      IntentResolver.Shipping shippingIntentResolver,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.Coupon couponIntentResolver, IntentResolver.HomeScreen homeResolver,
      CheckoutMapper checkoutMapper, OrderMapper orderMapper, CouponMapper couponMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new OrderViewModel(usesCases, appSharedData, orderIntentResolver, shippingIntentResolver, startIntentResolver, couponIntentResolver, homeResolver, checkoutMapper, orderMapper, couponMapper, backgroundScheduler, foregroundScheduler);
  }
}
