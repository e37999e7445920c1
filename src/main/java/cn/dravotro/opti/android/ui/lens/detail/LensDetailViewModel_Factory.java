/*
 * Builds LensDetailViewModel objects for Dagger. get asks each of eight providers for a value,
 * passes seven of them to the constructor in a fixed order, and then sets the context through
 * BaseViewModel_MembersInjector after construction. create only wraps the providers. newInstance
 * calls the constructor with ready values and leaves the context unset, so a caller using it has
 * to set the context separately.
 */
package cn.dravotro.opti.android.ui.lens.detail;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver.Outer;
import cn.dravotro.opti.android.ui.common.IntentResolver.StartLogin;
import cn.dravotro.opti.android.ui.mapper.LensDetailMapper;
import cn.dravotro.opti.android.ui.mapper.LensMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LensDetailViewModel_Factory implements Factory<LensDetailViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<StartLogin> loginIntentResolverProvider;

  private final Provider<Outer> outerIntentResolverProvider;

  private final Provider<LensDetailMapper> lensDetailMapperProvider;

  private final Provider<LensMapper> lensMapperProvider;

  /**
   * Two providers share the Scheduler type, so only argument position tells background from
   * foreground. Swapping them in a create call compiles without error but wires the wrong
   * scheduler.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not passed to the constructor; its value is injected as a member once the object exists.
   */
  private final Provider<Context> contextProvider;

  public LensDetailViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<StartLogin> loginIntentResolverProvider,
      Provider<Outer> outerIntentResolverProvider,
      Provider<LensDetailMapper> lensDetailMapperProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loginIntentResolverProvider = loginIntentResolverProvider;
    this.outerIntentResolverProvider = outerIntentResolverProvider;
    this.lensDetailMapperProvider = lensDetailMapperProvider;
    this.lensMapperProvider = lensMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LensDetailViewModel get() {
    // Arguments follow the constructor's parameter order exactly. The context provider is held
    // back because the context is not a constructor parameter.
    LensDetailViewModel instance = new LensDetailViewModel(
        useCasesProvider.get(),
        loginIntentResolverProvider.get(),
        outerIntentResolverProvider.get(),
        lensDetailMapperProvider.get(),
        lensMapperProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // Context is set only after construction, so code running inside the constructor would not yet
    // find it set by this factory; it is available to methods called later.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LensDetailViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<StartLogin> loginIntentResolverProvider,
      Provider<Outer> outerIntentResolverProvider,
      Provider<LensDetailMapper> lensDetailMapperProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new LensDetailViewModel_Factory(
        useCasesProvider,
        loginIntentResolverProvider,
        outerIntentResolverProvider,
        lensDetailMapperProvider,
        lensMapperProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        contextProvider);
  }

  /**
   * Builds the view model from values the caller already holds and, unlike get, does no context
   * injection.
   */
  public static LensDetailViewModel newInstance(
      UseCases useCases,
      StartLogin loginIntentResolver,
      Outer outerIntentResolver,
      LensDetailMapper lensDetailMapper,
      LensMapper lensMapper,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new LensDetailViewModel(
        useCases,
        loginIntentResolver,
        outerIntentResolver,
        lensDetailMapper,
        lensMapper,
        backgroundScheduler,
        foregroundScheduler);
  }
}
