/*
 * Builds OrderCouponViewModel in two steps: the six constructor dependencies are read from their
 * providers and passed to the constructor through newInstance, then a Context from a seventh
 * provider is handed to the shared base injector. create and the public constructor only store the
 * providers, so nothing is read until get runs, and each get call reads every provider again.
 * newInstance can also be called directly with ready values, but it skips the context step.
 */
package cn.dravotro.opti.android.ui.orders.coupon;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.CouponMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderCouponViewModel_Factory implements Factory<OrderCouponViewModel> {

  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Coupon> couponIntentResolverProvider;

  private final Provider<CouponMapper> couponMapperProvider;

  /**
   * Background and foreground schedulers share the type Provider<Scheduler>, so only argument
   * position tells them apart; swapping them in create or the constructor still compiles.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public OrderCouponViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponIntentResolverProvider,
      Provider<CouponMapper> couponMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.couponIntentResolverProvider = couponIntentResolverProvider;
    this.couponMapperProvider = couponMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderCouponViewModel get() {
    // Providers are read in parameter order, and the constructor runs before any context is
    // supplied, so the view model's constructor cannot depend on what injectContext provides.
    OrderCouponViewModel instance =
        newInstance(
            useCasesProvider.get(),
            startIntentResolverProvider.get(),
            couponIntentResolverProvider.get(),
            couponMapperProvider.get(),
            backgroundSchedulerProvider.get(),
            foregroundSchedulerProvider.get());
    // Done after construction; an instance made by calling newInstance alone does not get this
    // step unless OrderCouponViewModel_MembersInjector or another caller applies it.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static OrderCouponViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Coupon> couponIntentResolverProvider,
      Provider<CouponMapper> couponMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new OrderCouponViewModel_Factory(
        useCasesProvider,
        startIntentResolverProvider,
        couponIntentResolverProvider,
        couponMapperProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        contextProvider);
  }

  public static OrderCouponViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.Coupon couponIntentResolver,
      CouponMapper couponMapper,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new OrderCouponViewModel(
        useCases,
        startIntentResolver,
        couponIntentResolver,
        couponMapper,
        backgroundScheduler,
        foregroundScheduler);
  }
}
