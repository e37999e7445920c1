/*
 * Creates LoginViewModel instances. get draws one value from each of nine constructor providers in
 * the constructor's parameter order, constructs the view model, then injects the context from a
 * tenth provider through BaseViewModel_MembersInjector. create wraps a set of providers in a new
 * factory. newInstance builds the view model from plain values without setting the context. Among
 * the inputs are a build configuration, app resources, three intent resolvers and three
 * schedulers.
 */
package cn.dravotro.opti.android.ui.login;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.ui.common.IntentResolver.CreateProfile;
import cn.dravotro.opti.android.ui.common.IntentResolver.HomeScreen;
import cn.dravotro.opti.android.ui.common.IntentResolver.UrlBrowser;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<HomeScreen> homeIntentResolverProvider;

  private final Provider<CreateProfile> createProfileIntentProvider;

  /**
   * Stored as the UrlBrowser resolver and passed in the sixth constructor position, after the
   * create-profile resolver.
   */
  private final Provider<UrlBrowser> privacyIntentResolverProvider;

  /**
   * The three Scheduler providers have the same type and are told apart only by position:
   * background, then foreground, then timer.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  /**
   * Unlike the other providers, this one feeds member injection after construction rather than the
   * constructor.
   */
  private final Provider<Context> contextProvider;

  public LoginViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<HomeScreen> homeIntentResolverProvider,
      Provider<CreateProfile> createProfileIntentProvider,
      Provider<UrlBrowser> privacyIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.homeIntentResolverProvider = homeIntentResolverProvider;
    this.createProfileIntentProvider = createProfileIntentProvider;
    this.privacyIntentResolverProvider = privacyIntentResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every get call constructs a new LoginViewModel and asks each provider again; this factory
    // caches nothing.
    LoginViewModel instance = new LoginViewModel(
        useCasesProvider.get(),
        buildConfigurationProvider.get(),
        resourcesProvider.get(),
        homeIntentResolverProvider.get(),
        createProfileIntentProvider.get(),
        privacyIntentResolverProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        timerSchedulerProvider.get());
    // Runs after the constructor returns, so this path does not set the context during
    // construction.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * For example, passing the timer provider in the foreground slot compiles fine but wires the
   * wrong scheduler, because all three share the Provider<Scheduler> type.
   */
  public static LoginViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<HomeScreen> homeIntentResolverProvider,
      Provider<CreateProfile> createProfileIntentProvider,
      Provider<UrlBrowser> privacyIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    return new LoginViewModel_Factory(
        useCasesProvider,
        buildConfigurationProvider,
        resourcesProvider,
        homeIntentResolverProvider,
        createProfileIntentProvider,
        privacyIntentResolverProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        timerSchedulerProvider,
        contextProvider);
  }

  /**
   * Takes only the nine constructor values. The view model it returns has no context set here, so
   * a caller that needs one must inject it separately, for example with
   * LoginViewModel_MembersInjector.
   */
  public static LoginViewModel newInstance(
      UseCases useCases,
      BuildConfiguration buildConfigure,
      Resources resources,
      HomeScreen homeIntentResolver,
      CreateProfile createProfileIntent,
      UrlBrowser privacyIntentResolver,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      Scheduler timerScheduler) {
    return new LoginViewModel(
        useCases,
        buildConfigure,
        resources,
        homeIntentResolver,
        createProfileIntent,
        privacyIntentResolver,
        backgroundScheduler,
        foregroundScheduler,
        timerScheduler);
  }
}
