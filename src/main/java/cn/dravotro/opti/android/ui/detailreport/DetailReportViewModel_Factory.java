/*
 * Builds DetailReportViewModel instances for Dagger. get() resolves one value from each of nine
 * providers, hands eight of them to the constructor through newInstance, and then injects the
 * Context through BaseViewModel_MembersInjector. Every get() call queries all providers again and
 * constructs a new view model. create() gives the same result as the constructor, and newInstance
 * builds from ready values without setting the Context.
 */
package cn.dravotro.opti.android.ui.detailreport;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver.HomeScreen;
import cn.dravotro.opti.android.ui.common.IntentResolver.StartLogin;
import cn.dravotro.opti.android.ui.common.IntentResolver.TouchPoint;
import cn.dravotro.opti.android.ui.mapper.DetailReportMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailReportViewModel_Factory implements Factory<DetailReportViewModel> {
  private final Provider<UseCases> userCasesProvider;

  // Resources is passed straight into the constructor, unlike Context, which is written only after
  // construction.
  private final Provider<Resources> resourcesProvider;

  private final Provider<StartLogin> startIntentResolverProvider;

  private final Provider<HomeScreen> homeIntentResolverProvider;

  private final Provider<TouchPoint> touchPointIntentResolverProvider;

  private final Provider<DetailReportMapper> detailReportMapperProvider;

  // Both scheduler providers share a type and are matched to constructor parameters only by
  // position, background before foreground. Swapping them would still compile.
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public DetailReportViewModel_Factory(Provider<UseCases> userCasesProvider,
      Provider<Resources> resourcesProvider, Provider<StartLogin> startIntentResolverProvider,
      Provider<HomeScreen> homeIntentResolverProvider,
      Provider<TouchPoint> touchPointIntentResolverProvider,
      Provider<DetailReportMapper> detailReportMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.userCasesProvider = userCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.homeIntentResolverProvider = homeIntentResolverProvider;
    this.touchPointIntentResolverProvider = touchPointIntentResolverProvider;
    this.detailReportMapperProvider = detailReportMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DetailReportViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in this order. The
    // Context provider is queried last, after construction.
    DetailReportViewModel instance = newInstance(
        userCasesProvider.get(),
        resourcesProvider.get(),
        startIntentResolverProvider.get(),
        homeIntentResolverProvider.get(),
        touchPointIntentResolverProvider.get(),
        detailReportMapperProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // Needs the finished instance, so it must come after newInstance. The constructor therefore
    // runs before this factory has set the Context.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Stores the nine providers without checking them. A null provider surfaces as a
  // NullPointerException only when get() is called.
  public static DetailReportViewModel_Factory create(Provider<UseCases> userCasesProvider,
      Provider<Resources> resourcesProvider, Provider<StartLogin> startIntentResolverProvider,
      Provider<HomeScreen> homeIntentResolverProvider,
      Provider<TouchPoint> touchPointIntentResolverProvider,
      Provider<DetailReportMapper> detailReportMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new DetailReportViewModel_Factory(userCasesProvider, resourcesProvider, startIntentResolverProvider, homeIntentResolverProvider, touchPointIntentResolverProvider, detailReportMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  // Leaves the Context unset, so a caller using this directly must inject the Context itself.
  public static DetailReportViewModel newInstance(UseCases userCases, Resources resources,
      StartLogin startIntentResolver, HomeScreen homeIntentResolver,
      TouchPoint touchPointIntentResolver, DetailReportMapper detailReportMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new DetailReportViewModel(userCases, resources, startIntentResolver, homeIntentResolver, touchPointIntentResolver, detailReportMapper, backgroundScheduler, foregroundScheduler);
  }
}
