/*
 * Builds PurchaseConfirmationViewModel instances in two stages: nine dependencies go to the
 * constructor through newInstance, and the context is handed over afterwards through
 * BaseViewModel_MembersInjector.injectContext. The constructor or create stores the ten providers
 * once, and get reads all of them on every call, so each view model is assembled from whatever the
 * providers return at that moment. newInstance can also be called directly with ready-made values,
 * but then the context step is not performed.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PurchaseConfirmationViewModel_Factory implements Factory<PurchaseConfirmationViewModel> {
  private final Provider<UseCases> usesCasesProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.PurchaseConfirmation> purchaseConfirmationIntentResolverProvider;

  private final Provider<IntentResolver.OrderDetail> detailIntentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> recommendationIntentResolverProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  /**
   * Has the same type as backgroundSchedulerProvider, so only argument position tells them apart;
   * swapping the two in the constructor, create or newInstance still compiles but hands each
   * scheduler to the other parameter.
   */
  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not a constructor dependency: it is used only after construction, in get.
   */
  private final Provider<Context> contextProvider;

  public PurchaseConfirmationViewModel_Factory(Provider<UseCases> usesCasesProvider,
      Provider<OrderMapper> orderMapperProvider, Provider<FrameMapper> frameMapperProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.PurchaseConfirmation> purchaseConfirmationIntentResolverProvider,
      Provider<IntentResolver.OrderDetail> detailIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> recommendationIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.usesCasesProvider = usesCasesProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.purchaseConfirmationIntentResolverProvider = purchaseConfirmationIntentResolverProvider;
    this.detailIntentResolverProvider = detailIntentResolverProvider;
    this.recommendationIntentResolverProvider = recommendationIntentResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseConfirmationViewModel get() {
    // Arguments follow the order the view model constructor declares them; contextProvider is read
    // separately below, so the constructor itself never receives a context.
    PurchaseConfirmationViewModel instance = newInstance(usesCasesProvider.get(), orderMapperProvider.get(), frameMapperProvider.get(), startIntentResolverProvider.get(), purchaseConfirmationIntentResolverProvider.get(), detailIntentResolverProvider.get(), recommendationIntentResolverProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Runs after the constructor has returned, so code inside the constructor cannot rely on the
    // context passed here.
    cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same ten providers in the same order as the
   * fields are assigned.
   */
  public static PurchaseConfirmationViewModel_Factory create(
      Provider<UseCases> usesCasesProvider, Provider<OrderMapper> orderMapperProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.PurchaseConfirmation> purchaseConfirmationIntentResolverProvider,
      Provider<IntentResolver.OrderDetail> detailIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> recommendationIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new PurchaseConfirmationViewModel_Factory(usesCasesProvider, orderMapperProvider, frameMapperProvider, startIntentResolverProvider, purchaseConfirmationIntentResolverProvider, detailIntentResolverProvider, recommendationIntentResolverProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Takes only the nine constructor values, one fewer than create, because the context is not a
   * constructor argument; callers using this directly must supply the context themselves if the
   * view model needs it.
   */
  public static PurchaseConfirmationViewModel newInstance(UseCases usesCases,
      OrderMapper orderMapper, FrameMapper frameMapper, IntentResolver.StartLogin startIntentResolver,
      IntentResolver.PurchaseConfirmation purchaseConfirmationIntentResolver,
      IntentResolver.OrderDetail detailIntentResolver,
      IntentResolver.HomeScreen recommendationIntentResolver, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new PurchaseConfirmationViewModel(usesCases, orderMapper, frameMapper, startIntentResolver, purchaseConfirmationIntentResolver, detailIntentResolver, recommendationIntentResolver, backgroundScheduler, foregroundScheduler);
  }
}
