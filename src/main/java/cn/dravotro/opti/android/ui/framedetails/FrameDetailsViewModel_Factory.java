/*
 * Builds a FrameDetailsViewModel from sixteen providers. Fifteen of them feed its constructor, and
 * the last supplies a Context that is handed over after construction. The constructor only stores
 * the providers, so nothing is fetched until get() runs. Each get() call then asks every provider
 * for a value, builds a new view model through newInstance, and passes the context to
 * BaseViewModel_MembersInjector.injectContext. The static create wraps providers in a new factory,
 * while newInstance builds the view model directly from ready values.
 */
package cn.dravotro.opti.android.ui.framedetails;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.model.AppSharedData;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.ColorMapper;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;
import cn.dravotro.opti.android.ui.mapper.LensMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory contract, so whoever holds this object can ask it for a
 * FrameDetailsViewModel at any time by calling get().
 */
public final class FrameDetailsViewModel_Factory implements Factory<FrameDetailsViewModel> {
  /**
   * Each provider field is read only inside get(), once per field per call, so every request asks
   * every provider again; whether a provider returns the same object each time is up to that
   * provider.
   */
  private final Provider<UseCases> useCasesProvider;

  private final Provider<AppSharedData> appSharedDataProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider;

  private final Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider;

  private final Provider<IntentResolver.Outer> outerIntentResolverProvider;

  private final Provider<IntentResolver.TouchPoint> touchPointResolverProvider;

  /**
   * Holds the IntentResolver.OrderIntent resolver, which reaches the view model as its ninth
   * constructor argument.
   */
  private final Provider<IntentResolver.OrderIntent> shoppingCartResolverProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  private final Provider<LensMapper> lensMapperProvider;

  private final Provider<ColorMapper> colorMapperProvider;

  /**
   * The three Scheduler providers share one type, so only their position in the newInstance call
   * tells background, foreground and timer apart; swapping two of them would still compile.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  /**
   * Unlike every other provider, this one is not a constructor argument; its value is applied only
   * after construction, through BaseViewModel_MembersInjector.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers as given, without checking them or calling get() on any, so a null
   * provider surfaces only as a NullPointerException when get() later dereferences it.
   */
  public FrameDetailsViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<AppSharedData> appSharedDataProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<IntentResolver.Outer> outerIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.OrderIntent> shoppingCartResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<ColorMapper> colorMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.appSharedDataProvider = appSharedDataProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.frameDetailsIntentResolverProvider = frameDetailsIntentResolverProvider;
    this.vtoIntentResolverProvider = vtoIntentResolverProvider;
    this.outerIntentResolverProvider = outerIntentResolverProvider;
    this.touchPointResolverProvider = touchPointResolverProvider;
    this.shoppingCartResolverProvider = shoppingCartResolverProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.lensMapperProvider = lensMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FrameDetailsViewModel get() {
    // Calls the fifteen constructor providers left to right in parameter order; a provider that
    // throws aborts the request before any view model exists, and the context step never runs.
    FrameDetailsViewModel instance = newInstance(useCasesProvider.get(), appSharedDataProvider.get(), resourcesProvider.get(), startIntentResolverProvider.get(), frameDetailsIntentResolverProvider.get(), vtoIntentResolverProvider.get(), outerIntentResolverProvider.get(), touchPointResolverProvider.get(), shoppingCartResolverProvider.get(), frameMapperProvider.get(), lensMapperProvider.get(), colorMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), timerSchedulerProvider.get());
    // The context is passed only after the constructor has returned, so the view model constructor
    // runs before this step and cannot see the value supplied here.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same sixteen providers in the
   * same order and returns a new factory on each call.
   */
  public static FrameDetailsViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<AppSharedData> appSharedDataProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<IntentResolver.Outer> outerIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<IntentResolver.OrderIntent> shoppingCartResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<ColorMapper> colorMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    return new FrameDetailsViewModel_Factory(useCasesProvider, appSharedDataProvider, resourcesProvider, startIntentResolverProvider, frameDetailsIntentResolverProvider, vtoIntentResolverProvider, outerIntentResolverProvider, touchPointResolverProvider, shoppingCartResolverProvider, frameMapperProvider, lensMapperProvider, colorMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, timerSchedulerProvider, contextProvider);
  }

  /**
   * Builds the view model straight from ready values without touching any provider and without the
   * context step, so a caller using it alone gets an instance that has not been through
   * injectContext.
   */
  public static FrameDetailsViewModel newInstance(UseCases useCases, AppSharedData appSharedData,
      Resources resources, IntentResolver.StartLogin startIntentResolver,
      IntentResolver.FrameDetails frameDetailsIntentResolver,
      IntentResolver.VirtualTryOn vtoIntentResolver,
      IntentResolver.Outer outerIntentResolver,
      IntentResolver.TouchPoint touchPointResolver,
      IntentResolver.OrderIntent shoppingCartResolver, FrameMapper frameMapper,
      LensMapper lensMapper, ColorMapper colorMapper, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, Scheduler timerScheduler) {
    // Arguments go to the constructor in exactly the order received, so this list must stay in
    // step with FrameDetailsViewModel's constructor; the compiler cannot catch a swap among the
    // three same-typed Schedulers.
    return new FrameDetailsViewModel(useCases, appSharedData, resources, startIntentResolver, frameDetailsIntentResolver, vtoIntentResolver, outerIntentResolver, touchPointResolver, shoppingCartResolver, frameMapper, lensMapper, colorMapper, backgroundScheduler, foregroundScheduler, timerScheduler);
  }
}
