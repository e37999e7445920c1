/*
 * Builds WelcomeViewModel objects for Dagger from ten providers: use cases, five intent resolvers,
 * three schedulers and a context. get asks each provider for a value and passes the first nine to
 * the constructor in a fixed order. It then sets the context through the base view model injector.
 * create wraps the providers in a new factory, while newInstance takes ready values and builds a
 * view model without setting its context.
 */
package cn.dravotro.opti.android.ui.welcome;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<UseCases> userCasesProvider;

  /**
   * Each of the five IntentResolver providers has its own nested type, so the compiler catches a
   * mix-up among them, unlike among the schedulers.
   */
  private final Provider<IntentResolver.HomeScreen> homeIntentProvider;

  private final Provider<IntentResolver.StartLogin> startLoginIntentProvider;

  private final Provider<IntentResolver.CreateProfile> createProfileIntentProvider;

  private final Provider<IntentResolver.Welcome> welcomeIntentProvider;

  private final Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider;

  /**
   * Three providers share the Scheduler type, so only position separates background, foreground
   * and timer. Reordering the fields, parameters or arguments would compile yet give a scheduler
   * the wrong role.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Context> contextProvider;

  public WelcomeViewModel_Factory(
      Provider<UseCases> userCasesProvider,
      Provider<IntentResolver.HomeScreen> homeIntentProvider,
      Provider<IntentResolver.StartLogin> startLoginIntentProvider,
      Provider<IntentResolver.CreateProfile> createProfileIntentProvider,
      Provider<IntentResolver.Welcome> welcomeIntentProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    this.userCasesProvider = userCasesProvider;
    this.homeIntentProvider = homeIntentProvider;
    this.startLoginIntentProvider = startLoginIntentProvider;
    this.createProfileIntentProvider = createProfileIntentProvider;
    this.welcomeIntentProvider = welcomeIntentProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Arguments follow the stored field order: use cases, the five intent resolvers, then the
    // background, foreground and timer schedulers. Each get call builds a new view model.
    WelcomeViewModel instance =
        new WelcomeViewModel(
            userCasesProvider.get(),
            homeIntentProvider.get(),
            startLoginIntentProvider.get(),
            createProfileIntentProvider.get(),
            welcomeIntentProvider.get(),
            urlIntentResolverProvider.get(),
            backgroundSchedulerProvider.get(),
            foregroundSchedulerProvider.get(),
            timerSchedulerProvider.get());
    // Context is injected only after the constructor returns, so WelcomeViewModel cannot use it
    // during construction.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * This only stores the providers and calls none of them, so nothing is resolved until get runs.
   */
  public static WelcomeViewModel_Factory create(
      Provider<UseCases> userCasesProvider,
      Provider<IntentResolver.HomeScreen> homeIntentProvider,
      Provider<IntentResolver.StartLogin> startLoginIntentProvider,
      Provider<IntentResolver.CreateProfile> createProfileIntentProvider,
      Provider<IntentResolver.Welcome> welcomeIntentProvider,
      Provider<IntentResolver.UrlBrowser> urlIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    return new WelcomeViewModel_Factory(
        userCasesProvider,
        homeIntentProvider,
        startLoginIntentProvider,
        createProfileIntentProvider,
        welcomeIntentProvider,
        urlIntentResolverProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        timerSchedulerProvider,
        contextProvider);
  }

  /**
   * Builds from ready values with no context set, so code on this path must set the context
   * separately, for example through WelcomeViewModel_MembersInjector.
   */
  public static WelcomeViewModel newInstance(
      UseCases userCases,
      IntentResolver.HomeScreen homeIntent,
      IntentResolver.StartLogin startLoginIntent,
      IntentResolver.CreateProfile createProfileIntent,
      IntentResolver.Welcome welcomeIntent,
      IntentResolver.UrlBrowser urlIntentResolver,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      Scheduler timerScheduler) {
    return new WelcomeViewModel(
        userCases,
        homeIntent,
        startLoginIntent,
        createProfileIntent,
        welcomeIntent,
        urlIntentResolver,
        backgroundScheduler,
        foregroundScheduler,
        timerScheduler);
  }
}
