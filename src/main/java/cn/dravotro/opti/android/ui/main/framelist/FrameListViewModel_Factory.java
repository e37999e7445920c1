/*
 * Creates FrameListViewModel instances from eight stored providers. get() requests seven
 * constructor arguments, builds a new view model, and then sets its context through the
 * BaseViewModel injector, so each result of get() carries a context. newInstance builds from ready
 * values without that context step. create mirrors the constructor as a static entry point.
 */
package cn.dravotro.opti.android.ui.main.framelist;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FrameListViewModel_Factory implements Factory<FrameListViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider;

  private final Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider;

  /**
   * Three providers share the Scheduler type (background, timer and foreground), so the compiler
   * cannot catch them being swapped. Their positions in the constructor, create and newInstance
   * must stay aligned.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Used only after construction in get(); it is never passed to the FrameListViewModel
   * constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Parameter order matches create(), and the constructor only stores the references.
   */
  public FrameListViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.frameDetailsIntentResolverProvider = frameDetailsIntentResolverProvider;
    this.vtoIntentResolverProvider = vtoIntentResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new object and queries every provider once, with the context provider
   * last.
   */
  @Override
  public FrameListViewModel get() {
    FrameListViewModel instance = new FrameListViewModel(
        useCasesProvider.get(),
        startIntentResolverProvider.get(),
        frameDetailsIntentResolverProvider.get(),
        vtoIntentResolverProvider.get(),
        backgroundSchedulerProvider.get(),
        timerSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // Because this follows the constructor, the constructor runs before this context is assigned.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public static FrameListViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new FrameListViewModel_Factory(
        useCasesProvider,
        startIntentResolverProvider,
        frameDetailsIntentResolverProvider,
        vtoIntentResolverProvider,
        backgroundSchedulerProvider,
        timerSchedulerProvider,
        foregroundSchedulerProvider,
        contextProvider);
  }

  /**
   * Unlike get(), this route injects no context; FrameListViewModel_MembersInjector can supply it
   * afterwards.
   */
  public static FrameListViewModel newInstance(
      UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.FrameDetails frameDetailsIntentResolver,
      IntentResolver.VirtualTryOn vtoIntentResolver,
      Scheduler backgroundScheduler,
      Scheduler timerScheduler,
      Scheduler foregroundScheduler) {
    return new FrameListViewModel(
        useCases,
        startIntentResolver,
        frameDetailsIntentResolver,
        vtoIntentResolver,
        backgroundScheduler,
        timerScheduler,
        foregroundScheduler);
  }
}
