/*
 * Builds payment view models. get() pulls one value from each of eleven providers, passes ten of
 * them to the constructor in declaration order, and then writes the Context through the base
 * view-model injector, so the view model cannot use the Context inside its constructor. create
 * only wraps the providers in a new factory, and newInstance runs the constructor alone and leaves
 * the Context unset.
 */
package cn.dravotro.opti.android.ui.checkout.payment;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.CheckoutMapper;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<UseCases> useCasesProvider;

  /**
   * Five resolver providers start here, each declared with a different nested IntentResolver type,
   * and the constructor takes them in this same order.
   */
  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Payment> paymentIntentResolverProvider;

  private final Provider<IntentResolver.PurchaseConfirmation> purchaseConfirmationIntentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeIntentResolverProvider;

  private final Provider<IntentResolver.MyOrders> ordersIntentResolverProvider;

  private final Provider<CheckoutMapper> checkoutMapperProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  /**
   * This field has the same type as foregroundSchedulerProvider, so exchanging the two at
   * construction compiles, and only the argument position separates background work from
   * foreground work.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public PaymentViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Payment> paymentIntentResolverProvider,
      Provider<IntentResolver.PurchaseConfirmation> purchaseConfirmationIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeIntentResolverProvider,
      Provider<IntentResolver.MyOrders> ordersIntentResolverProvider,
      Provider<CheckoutMapper> checkoutMapperProvider, Provider<OrderMapper> orderMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.paymentIntentResolverProvider = paymentIntentResolverProvider;
    this.purchaseConfirmationIntentResolverProvider = purchaseConfirmationIntentResolverProvider;
    this.homeIntentResolverProvider = homeIntentResolverProvider;
    this.ordersIntentResolverProvider = ordersIntentResolverProvider;
    this.checkoutMapperProvider = checkoutMapperProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call creates a new view model and makes one get() call on every provider, so whether
   * collaborators such as the mappers are shared across view models depends on how those providers
   * are bound.
   */
  @Override
  public PaymentViewModel get() {
    PaymentViewModel instance = new PaymentViewModel(useCasesProvider.get(), startIntentResolverProvider.get(), paymentIntentResolverProvider.get(), purchaseConfirmationIntentResolverProvider.get(), homeIntentResolverProvider.get(), ordersIntentResolverProvider.get(), checkoutMapperProvider.get(), orderMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // This runs after the constructor returns, so if the Context provider throws, the constructed
    // view model is never returned.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * This static entry stores the providers unchanged, and no provider is queried until get() runs.
   */
  public static PaymentViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Payment> paymentIntentResolverProvider,
      Provider<IntentResolver.PurchaseConfirmation> purchaseConfirmationIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeIntentResolverProvider,
      Provider<IntentResolver.MyOrders> ordersIntentResolverProvider,
      Provider<CheckoutMapper> checkoutMapperProvider, Provider<OrderMapper> orderMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new PaymentViewModel_Factory(useCasesProvider, startIntentResolverProvider, paymentIntentResolverProvider, purchaseConfirmationIntentResolverProvider, homeIntentResolverProvider, ordersIntentResolverProvider, checkoutMapperProvider, orderMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * This path skips the Context step, so a caller must set the Context afterwards, for example
   * with BaseViewModel_MembersInjector.injectContext, before the view model uses it.
   */
  public static PaymentViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.Payment paymentIntentResolver,
      IntentResolver.PurchaseConfirmation purchaseConfirmationIntentResolver,
      IntentResolver.HomeScreen homeIntentResolver, IntentResolver.MyOrders ordersIntentResolver,
      CheckoutMapper checkoutMapper, OrderMapper orderMapper, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new PaymentViewModel(useCases, startIntentResolver, paymentIntentResolver, purchaseConfirmationIntentResolver, homeIntentResolver, ordersIntentResolver, checkoutMapper, orderMapper, backgroundScheduler, foregroundScheduler);
  }
}
