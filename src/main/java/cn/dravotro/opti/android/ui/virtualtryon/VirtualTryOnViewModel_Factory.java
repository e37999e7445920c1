/*
 * Builds VirtualTryOnViewModel instances. get() draws one value from each of eight providers (a
 * use-case bundle, four intent resolvers and three schedulers), builds the view model through
 * newInstance, then sets its inherited context through BaseViewModel_MembersInjector. The nine
 * providers are fixed when the factory is made with create or the constructor, and each get()
 * returns a new view model. newInstance alone leaves the context unset.
 */
package cn.dravotro.opti.android.ui.virtualtryon;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VirtualTryOnViewModel_Factory implements Factory<VirtualTryOnViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.VirtualTryOn> virtualTryOnIntentResolverProvider;

  private final Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider;

  /**
   * The four resolver providers each carry a distinct IntentResolver nested type, so the compiler
   * catches a mix-up among them, unlike the schedulers below.
   */
  private final Provider<IntentResolver.Outer> outerIntentResolverProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Three providers share the type Provider<Scheduler>. Background, foreground and timer are told
   * apart only by their position in every parameter list, so reordering arguments would compile
   * and silently swap them.
   */
  private final Provider<Scheduler> timerSchedulerProvider;

  /**
   * Not passed to the constructor; used only for the member injection step in get().
   */
  private final Provider<Context> contextProvider;

  public VirtualTryOnViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> virtualTryOnIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.Outer> outerIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.virtualTryOnIntentResolverProvider = virtualTryOnIntentResolverProvider;
    this.frameDetailsIntentResolverProvider = frameDetailsIntentResolverProvider;
    this.outerIntentResolverProvider = outerIntentResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VirtualTryOnViewModel get() {
    // Providers are read left to right in constructor order, with one get() each per call.
    VirtualTryOnViewModel instance = newInstance(useCasesProvider.get(), startIntentResolverProvider.get(), virtualTryOnIntentResolverProvider.get(), frameDetailsIntentResolverProvider.get(), outerIntentResolverProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), timerSchedulerProvider.get());
    // Happens after construction, so the VirtualTryOnViewModel constructor runs without the
    // injected context.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static VirtualTryOnViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> virtualTryOnIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.Outer> outerIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Scheduler> timerSchedulerProvider,
      Provider<Context> contextProvider) {
    return new VirtualTryOnViewModel_Factory(useCasesProvider, startIntentResolverProvider, virtualTryOnIntentResolverProvider, frameDetailsIntentResolverProvider, outerIntentResolverProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, timerSchedulerProvider, contextProvider);
  }

  /**
   * Keeps the constructor's parameter order exactly. A caller using it directly gets a view model
   * whose context is still unset.
   */
  public static VirtualTryOnViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startIntentResolver, IntentResolver.VirtualTryOn virtualTryOnIntentResolver,
      IntentResolver.FrameDetails frameDetailsIntentResolver, IntentResolver.Outer outerIntentResolver,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, Scheduler timerScheduler) {
    return new VirtualTryOnViewModel(useCases, startIntentResolver, virtualTryOnIntentResolver, frameDetailsIntentResolver, outerIntentResolver, backgroundScheduler, foregroundScheduler, timerScheduler);
  }
}
