/*
 * Builds ShippingViewModel instances. get reads eight providers and passes their values by
 * position to the constructor through newInstance, then supplies the context through
 * BaseViewModel_MembersInjector.injectContext once the object exists. The constructor or create
 * fixes all nine providers, and get reads them again on every call, so each new view model
 * receives the providers' current values. Calling newInstance directly skips the context step.
 */
package cn.dravotro.opti.android.ui.checkout.shipping;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ShippingViewModel_Factory implements Factory<ShippingViewModel> {
  private final Provider<UseCases> usesCasesProvider;

  /**
   * One of four distinct IntentResolver subtypes held here; their differing types keep them from
   * being mixed up among the constructor arguments, unlike the two Scheduler providers.
   */
  private final Provider<IntentResolver.AddressDetailPage> addressIntentResolverProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Shipping> shippingIntentResolverProvider;

  private final Provider<IntentResolver.Payment> paymentIntentResolverProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  /**
   * Same type as backgroundSchedulerProvider, so the compiler cannot catch the pair being swapped
   * anywhere they are passed; only parameter order keeps background and foreground apart.
   */
  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public ShippingViewModel_Factory(Provider<UseCases> usesCasesProvider,
      Provider<IntentResolver.AddressDetailPage> addressIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Shipping> shippingIntentResolverProvider,
      Provider<IntentResolver.Payment> paymentIntentResolverProvider,
      Provider<OrderMapper> orderMapperProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.usesCasesProvider = usesCasesProvider;
    this.addressIntentResolverProvider = addressIntentResolverProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.shippingIntentResolverProvider = shippingIntentResolverProvider;
    this.paymentIntentResolverProvider = paymentIntentResolverProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShippingViewModel get() {
    // Order must match the ShippingViewModel constructor: use cases, then the four intent
    // resolvers, the order mapper, and the background and foreground schedulers. Here the order
    // mapper comes after the resolvers, unlike in the purchase confirmation factory.
    ShippingViewModel instance = newInstance(usesCasesProvider.get(), addressIntentResolverProvider.get(), startIntentResolverProvider.get(), shippingIntentResolverProvider.get(), paymentIntentResolverProvider.get(), orderMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Performed after construction, so the constructor cannot depend on the context given here.
    cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ShippingViewModel_Factory create(Provider<UseCases> usesCasesProvider,
      Provider<IntentResolver.AddressDetailPage> addressIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Shipping> shippingIntentResolverProvider,
      Provider<IntentResolver.Payment> paymentIntentResolverProvider,
      Provider<OrderMapper> orderMapperProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new ShippingViewModel_Factory(usesCasesProvider, addressIntentResolverProvider, startIntentResolverProvider, shippingIntentResolverProvider, paymentIntentResolverProvider, orderMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Eight parameters against create's nine: the context is the one dependency the constructor does
   * not take.
   */
  public static ShippingViewModel newInstance(UseCases usesCases,
      IntentResolver.AddressDetailPage addressIntentResolver,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.Shipping shippingIntentResolver,
      IntentResolver.Payment paymentIntentResolver, OrderMapper orderMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new ShippingViewModel(usesCases, addressIntentResolver, startIntentResolver, shippingIntentResolver, paymentIntentResolver, orderMapper, backgroundScheduler, foregroundScheduler);
  }
}
