/*
 * Builds DeepLinkViewModel instances for Dagger in two steps. get() takes one value from each of
 * the twelve providers, passes eleven of them to the constructor through newInstance, and then
 * writes the Context into the base view-model field through BaseViewModel_MembersInjector. The
 * providers are kept for the factory's lifetime and queried again on every get() call, so each
 * call constructs a new view model. create() gives the same result as the public constructor,
 * while newInstance builds from values already resolved and never sets the Context.
 */
package cn.dravotro.opti.android.ui.deeplink;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver.Coupon;
import cn.dravotro.opti.android.ui.common.IntentResolver.FrameDetails;
import cn.dravotro.opti.android.ui.common.IntentResolver.HomeScreen;
import cn.dravotro.opti.android.ui.common.IntentResolver.LensDetail;
import cn.dravotro.opti.android.ui.common.IntentResolver.Quiz;
import cn.dravotro.opti.android.ui.common.IntentResolver.StartLogin;
import cn.dravotro.opti.android.ui.common.IntentResolver.ThemeDetail;
import cn.dravotro.opti.android.util.UriDispatcher;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  // Like every provider field here, this one is read only inside get(), and the value it returns
  // is not kept between calls.
  private final Provider<UseCases> useCasesProvider;

  private final Provider<UriDispatcher> dispatcherProvider;

  private final Provider<StartLogin> startIntentResolverProvider;

  private final Provider<HomeScreen> homeResolverProvider;

  private final Provider<FrameDetails> frameDetailResolverProvider;

  private final Provider<LensDetail> lensDetailResolverProvider;

  private final Provider<ThemeDetail> themeDetailResolverProvider;

  private final Provider<Quiz> quizResolverProvider;

  private final Provider<Coupon> couponResolverProvider;

  // The two Scheduler providers have the same type and differ only by position. Background is
  // passed before foreground in newInstance, so swapping the arguments would still compile but
  // would hand the view model the threads the wrong way round.
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  // Context is not a constructor argument. It is resolved last and set on the finished instance in
  // get().
  private final Provider<Context> contextProvider;

  public DeepLinkViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<UriDispatcher> dispatcherProvider,
      Provider<StartLogin> startIntentResolverProvider, Provider<HomeScreen> homeResolverProvider,
      Provider<FrameDetails> frameDetailResolverProvider,
      Provider<LensDetail> lensDetailResolverProvider,
      Provider<ThemeDetail> themeDetailResolverProvider, Provider<Quiz> quizResolverProvider,
      Provider<Coupon> couponResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.homeResolverProvider = homeResolverProvider;
    this.frameDetailResolverProvider = frameDetailResolverProvider;
    this.lensDetailResolverProvider = lensDetailResolverProvider;
    this.themeDetailResolverProvider = themeDetailResolverProvider;
    this.quizResolverProvider = quizResolverProvider;
    this.couponResolverProvider = couponResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in exactly the
    // listed order. Any side effects of resolving them happen in that sequence.
    DeepLinkViewModel instance = newInstance(
        useCasesProvider.get(),
        dispatcherProvider.get(),
        startIntentResolverProvider.get(),
        homeResolverProvider.get(),
        frameDetailResolverProvider.get(),
        lensDetailResolverProvider.get(),
        themeDetailResolverProvider.get(),
        quizResolverProvider.get(),
        couponResolverProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // This step needs the constructed instance, so it has to follow newInstance. As a result, the
    // value written here is not available while the constructor runs.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  // Static counterpart of the constructor that stores the providers without checking them. A null
  // provider only fails, with a NullPointerException, when get() calls it.
  public static DeepLinkViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<UriDispatcher> dispatcherProvider,
      Provider<StartLogin> startIntentResolverProvider, Provider<HomeScreen> homeResolverProvider,
      Provider<FrameDetails> frameDetailResolverProvider,
      Provider<LensDetail> lensDetailResolverProvider,
      Provider<ThemeDetail> themeDetailResolverProvider, Provider<Quiz> quizResolverProvider,
      Provider<Coupon> couponResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new DeepLinkViewModel_Factory(useCasesProvider, dispatcherProvider, startIntentResolverProvider, homeResolverProvider, frameDetailResolverProvider, lensDetailResolverProvider, themeDetailResolverProvider, quizResolverProvider, couponResolverProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  // Calls the constructor directly with ready values. Unlike get(), it leaves the Context field
  // unset, so a caller must inject it separately, for example through
  // BaseViewModel_MembersInjector.injectContext.
  public static DeepLinkViewModel newInstance(UseCases useCases, UriDispatcher dispatcher,
      StartLogin startIntentResolver, HomeScreen homeResolver,
      FrameDetails frameDetailResolver, LensDetail lensDetailResolver,
      ThemeDetail themeDetailResolver, Quiz quizResolver, Coupon couponResolver,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new DeepLinkViewModel(useCases, dispatcher, startIntentResolver, homeResolver, frameDetailResolver, lensDetailResolver, themeDetailResolver, quizResolver, couponResolver, backgroundScheduler, foregroundScheduler);
  }
}
