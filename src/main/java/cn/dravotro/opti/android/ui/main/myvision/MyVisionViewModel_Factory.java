/*
 * Builds MyVisionViewModel instances from thirteen providers: twelve become constructor arguments,
 * and the Context provider supplies a field written after construction through
 * BaseViewModel_MembersInjector. The constructor and create only hold the providers, while each
 * get call asks every provider once and returns a newly constructed view model with context set.
 * newInstance is the constructor-only path and does not set context.
 */
package cn.dravotro.opti.android.ui.main.myvision;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.LensMapper;
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper;
import cn.dravotro.opti.android.ui.mapper.MyVisionMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyVisionViewModel_Factory implements Factory<MyVisionViewModel> {
  /**
   * All provider fields are final and assigned once, so one factory always draws from the same
   * thirteen providers.
   */
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.Quiz> quizResolverProvider;

  private final Provider<IntentResolver.VpsQrCode> vpsResolverProvider;

  private final Provider<IntentResolver.DetailReport> detailReportResolverProvider;

  private final Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider;

  private final Provider<MyVisionMapper> myVisionMapperProvider;

  private final Provider<LensMapper> lensMapperProvider;

  private final Provider<MarketingBannerMapper> marketingBannerMapperProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Kept apart from the constructor arguments and used only in get, after the view model has been
   * built.
   */
  private final Provider<Context> contextProvider;

  /**
   * Assigns the providers without calling them, so constructing the factory creates none of the
   * dependencies.
   */
  public MyVisionViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Quiz> quizResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsResolverProvider,
      Provider<IntentResolver.DetailReport> detailReportResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<MyVisionMapper> myVisionMapperProvider, Provider<LensMapper> lensMapperProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.quizResolverProvider = quizResolverProvider;
    this.vpsResolverProvider = vpsResolverProvider;
    this.detailReportResolverProvider = detailReportResolverProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.myVisionMapperProvider = myVisionMapperProvider;
    this.lensMapperProvider = lensMapperProvider;
    this.marketingBannerMapperProvider = marketingBannerMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyVisionViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in field order; if one
    // throws, no MyVisionViewModel is created and context is never requested.
    MyVisionViewModel instance = newInstance(useCasesProvider.get(), resourcesProvider.get(), startIntentResolverProvider.get(), quizResolverProvider.get(), vpsResolverProvider.get(), detailReportResolverProvider.get(), urlIntentResolverProvider.get(), myVisionMapperProvider.get(), lensMapperProvider.get(), marketingBannerMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Happens after the constructor finishes, so the view model's constructor cannot depend on
    // context from this factory; dropping this line would leave context unassigned.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor, forwarding all thirteen providers in order.
   */
  public static MyVisionViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.Quiz> quizResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsResolverProvider,
      Provider<IntentResolver.DetailReport> detailReportResolverProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<MyVisionMapper> myVisionMapperProvider, Provider<LensMapper> lensMapperProvider,
      Provider<MarketingBannerMapper> marketingBannerMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new MyVisionViewModel_Factory(useCasesProvider, resourcesProvider, startIntentResolverProvider, quizResolverProvider, vpsResolverProvider, detailReportResolverProvider, urlIntentResolverProvider, myVisionMapperProvider, lensMapperProvider, marketingBannerMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Constructs a view model directly from values, without providers and without setting context;
   * callers on this path must inject context themselves, as get does with
   * BaseViewModel_MembersInjector.injectContext.
   */
  public static MyVisionViewModel newInstance(UseCases useCases, Resources resources,
      IntentResolver.StartLogin startIntentResolver, IntentResolver.Quiz quizResolver,
      IntentResolver.VpsQrCode vpsResolver, IntentResolver.DetailReport detailReportResolver,
      IntentResolver.UrlBrowser urlIntentResolver, MyVisionMapper myVisionMapper,
      LensMapper lensMapper, MarketingBannerMapper marketingBannerMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    // Arguments go into the constructor by position; backgroundScheduler and foregroundScheduler
    // share a type, so swapping them would compile yet give each scheduler the other's role.
    return new MyVisionViewModel(useCases, resources, startIntentResolver, quizResolver, vpsResolver, detailReportResolver, urlIntentResolver, myVisionMapper, lensMapper, marketingBannerMapper, backgroundScheduler, foregroundScheduler);
  }
}
