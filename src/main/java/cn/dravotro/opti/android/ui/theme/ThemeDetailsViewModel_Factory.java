/*
 * Builds ThemeDetailsViewModel instances on request. get() draws one value from each of seven
 * providers, passes them to the constructor through newInstance, and only afterwards sets the
 * inherited context through BaseViewModel_MembersInjector. The eight providers are fixed at
 * construction and reused by every get() call, and create does the same as the public constructor.
 * newInstance skips the context step, so anything calling it directly must set the context itself.
 */
package cn.dravotro.opti.android.ui.theme;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;
import cn.dravotro.opti.android.ui.mapper.ThemeMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ThemeDetailsViewModel_Factory implements Factory<ThemeDetailsViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.ThemeDetail> themeDetailResolverProvider;

  private final Provider<ThemeMapper> themeMapperProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * the background one from the foreground one, and swapping them in a call would still compile.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Kept apart from the constructor arguments because the context is set as a member after
   * construction, not passed in.
   */
  private final Provider<Context> contextProvider;

  public ThemeDetailsViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.ThemeDetail> themeDetailResolverProvider,
      Provider<ThemeMapper> themeMapperProvider, Provider<FrameMapper> frameMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.themeDetailResolverProvider = themeDetailResolverProvider;
    this.themeMapperProvider = themeMapperProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeDetailsViewModel get() {
    ThemeDetailsViewModel instance = newInstance(useCasesProvider.get(), startIntentResolverProvider.get(), themeDetailResolverProvider.get(), themeMapperProvider.get(), frameMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // The context is written only after the constructor returns, so code in the
    // ThemeDetailsViewModel constructor sees it unset; each get() returns a new instance.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ThemeDetailsViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.ThemeDetail> themeDetailResolverProvider,
      Provider<ThemeMapper> themeMapperProvider, Provider<FrameMapper> frameMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new ThemeDetailsViewModel_Factory(useCasesProvider, startIntentResolverProvider, themeDetailResolverProvider, themeMapperProvider, frameMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Passes the arguments in the same order as the view model's constructor and injects no context.
   */
  public static ThemeDetailsViewModel newInstance(UseCases useCases, IntentResolver.StartLogin startIntentResolver,
      IntentResolver.ThemeDetail themeDetailResolver, ThemeMapper themeMapper, FrameMapper frameMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new ThemeDetailsViewModel(useCases, startIntentResolver, themeDetailResolver, themeMapper, frameMapper, backgroundScheduler, foregroundScheduler);
  }
}
