/*
 * Builds a FavoritesViewModel in two steps. First, nine providers supply the constructor arguments
 * through newInstance. Then a tenth provider supplies the Context, which is written into the new
 * object through BaseViewModel_MembersInjector. The constructor therefore runs before the Context
 * is set, so code in the FavoritesViewModel constructor sees no injected Context. create and the
 * public constructor take the same ten providers in the same order and differ only in how they are
 * called.
 */
package cn.dravotro.opti.android.ui.favorites;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider;

  private final Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeResolverProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  /**
   * The three Scheduler providers share one type and are told apart only by their position in the
   * constructor, create and newInstance. Swapping two of them still compiles but gives the view
   * model the wrong scheduler for its background, timer or foreground role.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public FavoritesViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.frameDetailsIntentResolverProvider = frameDetailsIntentResolverProvider;
    this.vtoIntentResolverProvider = vtoIntentResolverProvider;
    this.homeResolverProvider = homeResolverProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Each call to get creates a new FavoritesViewModel, since newInstance always uses new. The
    // call reads each provider once, in declaration order, before the constructor runs.
    FavoritesViewModel instance = newInstance(useCasesProvider.get(), startIntentResolverProvider.get(), frameDetailsIntentResolverProvider.get(), vtoIntentResolverProvider.get(), homeResolverProvider.get(), frameMapperProvider.get(), backgroundSchedulerProvider.get(), timerSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // This runs after construction because the Context is a member of the base view model rather
    // than a constructor argument. Skipping this line leaves that field unset.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static FavoritesViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsIntentResolverProvider,
      Provider<IntentResolver.VirtualTryOn> vtoIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeResolverProvider,
      Provider<FrameMapper> frameMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new FavoritesViewModel_Factory(useCasesProvider, startIntentResolverProvider, frameDetailsIntentResolverProvider, vtoIntentResolverProvider, homeResolverProvider, frameMapperProvider, backgroundSchedulerProvider, timerSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Builds the view model without its Context. A caller that uses this directly must set the
   * Context itself, for example through BaseViewModel_MembersInjector.injectContext, as get does.
   */
  public static FavoritesViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startIntentResolver,
      IntentResolver.FrameDetails frameDetailsIntentResolver,
      IntentResolver.VirtualTryOn vtoIntentResolver, IntentResolver.HomeScreen homeResolver,
      FrameMapper frameMapper, Scheduler backgroundScheduler, Scheduler timerScheduler,
      Scheduler foregroundScheduler) {
    return new FavoritesViewModel(useCases, startIntentResolver, frameDetailsIntentResolver, vtoIntentResolver, homeResolver, frameMapper, backgroundScheduler, timerScheduler, foregroundScheduler);
  }
}
