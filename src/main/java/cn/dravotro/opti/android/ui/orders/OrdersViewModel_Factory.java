/*
 * Creates OrdersViewModel instances in two steps. The first is constructor injection of nine
 * collaborators: use cases, five intent resolvers, an OrderMapper and two RxJava schedulers. The
 * second sets the Context field declared on the base view model through
 * BaseViewModel_MembersInjector. All ten dependencies come from providers held by the factory and
 * are resolved again on every get(), so each call yields a separate view model. The static create
 * and newInstance mirror the two ways wiring code can obtain the factory or a bare instance.
 */
package cn.dravotro.opti.android.ui.orders;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Payment> paymentIntentResolverProvider;

  private final Provider<IntentResolver.TouchPoint> touchPointResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeResolverProvider;

  private final Provider<IntentResolver.OrderDetail> detailIntentResolverProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  /**
   * Both scheduler providers share the Scheduler type, so only their position tells them apart.
   * Swapping them in a call would still compile but would run work on the wrong scheduler.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Used only after construction, for field injection into the base class, never as a constructor
   * argument.
   */
  private final Provider<Context> contextProvider;

  public OrdersViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Payment> paymentIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<IntentResolver.OrderDetail> detailIntentResolverProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.paymentIntentResolverProvider = paymentIntentResolverProvider;
    this.touchPointResolverProvider = touchPointResolverProvider;
    this.homeResolverProvider = homeResolverProvider;
    this.detailIntentResolverProvider = detailIntentResolverProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdersViewModel get() {
    // The constructor receives every dependency except Context. Context is not injected yet while
    // the OrdersViewModel constructor runs, so the constructor cannot rely on it.
    OrdersViewModel instance = newInstance(
        useCasesProvider.get(),
        startIntentResolverProvider.get(),
        paymentIntentResolverProvider.get(),
        touchPointResolverProvider.get(),
        homeResolverProvider.get(),
        detailIntentResolverProvider.get(),
        orderMapperProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // The Context is written only after construction. A caller that builds the view model some
    // other way must set it the same way before any code that uses it runs.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Only stores the ten providers; nothing is resolved until get() is called.
   */
  public static OrdersViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Payment> paymentIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<IntentResolver.OrderDetail> detailIntentResolverProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new OrdersViewModel_Factory(
        useCasesProvider,
        startIntentResolverProvider,
        paymentIntentResolverProvider,
        touchPointResolverProvider,
        homeResolverProvider,
        detailIntentResolverProvider,
        orderMapperProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        contextProvider);
  }

  /**
   * Returns a view model without its Context. A caller that uses this directly must inject the
   * context itself, for example with BaseViewModel_MembersInjector.injectContext as get() does.
   * The arguments are passed to the constructor in the same order.
   */
  public static OrdersViewModel newInstance(
      UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.Payment paymentIntentResolver,
      IntentResolver.TouchPoint touchPointResolver,
      IntentResolver.HomeScreen homeResolver,
      IntentResolver.OrderDetail detailIntentResolver,
      OrderMapper orderMapper,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new OrdersViewModel(useCases, startIntentResolver, paymentIntentResolver,
        touchPointResolver, homeResolver, detailIntentResolver, orderMapper, backgroundScheduler,
        foregroundScheduler);
  }
}
