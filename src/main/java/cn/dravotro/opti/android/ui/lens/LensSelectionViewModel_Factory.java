/*
 * Builds a LensSelectionViewModel from ten providers. Nine of them feed its constructor, and the
 * last supplies a Context that is handed over after construction. Nothing is fetched when the
 * factory is made. Each get() call asks every provider for a value, builds a new view model
 * through newInstance, and then passes the context to BaseViewModel_MembersInjector.injectContext.
 * create wraps providers in a new factory, while newInstance builds the view model directly from
 * ready values.
 */
package cn.dravotro.opti.android.ui.lens;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.LensMapper;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LensSelectionViewModel_Factory implements Factory<LensSelectionViewModel> {
  /**
   * Each provider is asked again on every get() call; whether it hands back a shared object is up
   * to that provider.
   */
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> loginIntentResolverProvider;

  private final Provider<IntentResolver.LensSelection> lensSelectionResolverProvider;

  private final Provider<IntentResolver.OrderIntent> orderIntentResolverProvider;

  private final Provider<IntentResolver.TouchPoint> touchPointResolverProvider;

  private final Provider<LensMapper> lensMapperProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  /**
   * The background and foreground Scheduler providers share one type, so only their order in the
   * newInstance call keeps them apart; swapping them would still compile.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not a constructor argument; its value reaches the view model only after construction, through
   * BaseViewModel_MembersInjector.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the providers as given; a null one fails only when get() later calls it.
   */
  public LensSelectionViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> loginIntentResolverProvider,
      Provider<IntentResolver.LensSelection> lensSelectionResolverProvider,
      Provider<IntentResolver.OrderIntent> orderIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<SpannableBuilder> spannableBuilderProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loginIntentResolverProvider = loginIntentResolverProvider;
    this.lensSelectionResolverProvider = lensSelectionResolverProvider;
    this.orderIntentResolverProvider = orderIntentResolverProvider;
    this.touchPointResolverProvider = touchPointResolverProvider;
    this.lensMapperProvider = lensMapperProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LensSelectionViewModel get() {
    // Calls the nine constructor providers left to right in parameter order; if one throws, no
    // view model is built and no context is injected.
    LensSelectionViewModel instance = newInstance(useCasesProvider.get(), loginIntentResolverProvider.get(), lensSelectionResolverProvider.get(), orderIntentResolverProvider.get(), touchPointResolverProvider.get(), lensMapperProvider.get(), spannableBuilderProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Runs after the constructor returns, so everything the constructor does happens before the
    // context from this call is applied.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it takes the same ten providers in the same order and
   * returns a new factory on each call.
   */
  public static LensSelectionViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> loginIntentResolverProvider,
      Provider<IntentResolver.LensSelection> lensSelectionResolverProvider,
      Provider<IntentResolver.OrderIntent> orderIntentResolverProvider,
      Provider<IntentResolver.TouchPoint> touchPointResolverProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<SpannableBuilder> spannableBuilderProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new LensSelectionViewModel_Factory(useCasesProvider, loginIntentResolverProvider, lensSelectionResolverProvider, orderIntentResolverProvider, touchPointResolverProvider, lensMapperProvider, spannableBuilderProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Skips every provider and the context step, so the returned view model has only been through
   * its constructor.
   */
  public static LensSelectionViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin loginIntentResolver,
      IntentResolver.LensSelection lensSelectionResolver,
      IntentResolver.OrderIntent orderIntentResolver,
      IntentResolver.TouchPoint touchPointResolver, LensMapper lensMapper,
      SpannableBuilder spannableBuilder, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    // Arguments go to the constructor in the order received, so this list must match
    // LensSelectionViewModel's constructor; the compiler cannot catch a swap between the two
    // Schedulers.
    return new LensSelectionViewModel(useCases, loginIntentResolver, lensSelectionResolver, orderIntentResolver, touchPointResolver, lensMapper, spannableBuilder, backgroundScheduler, foregroundScheduler);
  }
}
