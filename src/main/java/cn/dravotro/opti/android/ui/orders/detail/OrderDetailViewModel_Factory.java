/*
 * Builds OrderDetailViewModel: get reads eight providers, passes their values to the constructor
 * through newInstance, and then gives the new instance a Context from a ninth provider through the
 * shared base injector. The constructor and create only store providers, so nothing is read until
 * get is called, and every get call reads all nine again. newInstance takes ready values and skips
 * the context step, so a caller using it directly must supply the context another way, as
 * OrderDetailViewModel_MembersInjector does.
 */
package cn.dravotro.opti.android.ui.orders.detail;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {

  private final Provider<UseCases> useCasesProvider;

  /**
   * Android Resources reach the view model through its constructor, unlike the Context, which
   * arrives only after construction.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  /**
   * The StartLogin, TouchPoint and OrderDetail IntentResolver types are each held by a separate
   * provider, so each binding is resolved on its own.
   */
  private final Provider<IntentResolver.TouchPoint> touchPointResolverProvider;

  private final Provider<IntentResolver.OrderDetail> orderDetailResolverProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  /**
   * Both schedulers have the same type, so only argument position separates background from
   * foreground in the constructor, create and newInstance; a swap compiles without error.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public OrderDetailViewModel_Factory(Provider<UseCases> useCasesProvider,
                                      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.OrderDetail> orderDetailResolverProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.touchPointResolverProvider = touchPointResolverProvider;
    this.orderDetailResolverProvider = orderDetailResolverProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Providers are read in parameter order; one that throws stops construction before the context
    // step is reached.
    OrderDetailViewModel instance =
        newInstance(
            useCasesProvider.get(),
            resourcesProvider.get(),
            startIntentResolverProvider.get(),
            touchPointResolverProvider.get(),
            orderDetailResolverProvider.get(),
            orderMapperProvider.get(),
            backgroundSchedulerProvider.get(),
            foregroundSchedulerProvider.get());
    // Runs after the constructor returns, so nothing the constructor does can rely on the context
    // supplied here.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static OrderDetailViewModel_Factory create(Provider<UseCases> useCasesProvider,
                                                    Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.OrderDetail> orderDetailResolverProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new OrderDetailViewModel_Factory(
        useCasesProvider,
        resourcesProvider,
        startIntentResolverProvider,
        touchPointResolverProvider,
        orderDetailResolverProvider,
        orderMapperProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        contextProvider);
  }

  /**
   * Argument order must match the view model's constructor exactly, since the two Scheduler
   * parameters cannot be told apart by type.
   */
  public static OrderDetailViewModel newInstance(UseCases useCases,
                                                 Resources resources,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.TouchPoint touchPointResolver,
      IntentResolver.OrderDetail orderDetailResolver,
      OrderMapper orderMapper,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new OrderDetailViewModel(
            useCases,
            resources,
            startIntentResolver,
            touchPointResolver,
            orderDetailResolver,
            orderMapper,
            backgroundScheduler,
            foregroundScheduler);
  }
}
