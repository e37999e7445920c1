/*
 * Creates QuizViewModel objects from eight providers. get() passes seven provider values to the
 * constructor by position, then sets the base view model's context through
 * BaseViewModel_MembersInjector.injectContext, so the context arrives only after the constructor
 * has run. create() wraps the providers in a new factory, and newInstance() calls the constructor
 * alone and leaves the context for the caller.
 */
package cn.dravotro.opti.android.ui.quiz;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<UseCases> useCasesProvider;

  /**
   * The three IntentResolver providers have distinct nested types, so the compiler checks their
   * order; the two Scheduler providers below do not.
   */
  private final Provider<IntentResolver.Quiz> quizIntentResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeScreenIntentResolverProvider;

  private final Provider<IntentResolver.StartLogin> startLoginIntentResolverProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  /**
   * Same type as backgroundSchedulerProvider, so only argument position separates them. Swapping
   * the two compiles and silently exchanges the schedulers the view model receives.
   */
  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public QuizViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.Quiz> quizIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeScreenIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startLoginIntentResolverProvider,
      Provider<Resources> resourcesProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.quizIntentResolverProvider = quizIntentResolverProvider;
    this.homeScreenIntentResolverProvider = homeScreenIntentResolverProvider;
    this.startLoginIntentResolverProvider = startLoginIntentResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizViewModel get() {
    // Every call queries each provider and returns a new view model. The arguments must follow the
    // QuizViewModel constructor's parameter order exactly.
    QuizViewModel instance = newInstance(useCasesProvider.get(), quizIntentResolverProvider.get(), homeScreenIntentResolverProvider.get(), startLoginIntentResolverProvider.get(), resourcesProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Set after construction, so the constructor body runs before the context is assigned.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static QuizViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.Quiz> quizIntentResolverProvider,
      Provider<IntentResolver.HomeScreen> homeScreenIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startLoginIntentResolverProvider,
      Provider<Resources> resourcesProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new QuizViewModel_Factory(useCasesProvider, quizIntentResolverProvider, homeScreenIntentResolverProvider, startLoginIntentResolverProvider, resourcesProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Does not assign the context; pair it with BaseViewModel_MembersInjector.injectContext when
   * calling it directly.
   */
  public static QuizViewModel newInstance(UseCases useCases, IntentResolver.Quiz quizIntentResolver,
      IntentResolver.HomeScreen homeScreenIntentResolver, IntentResolver.StartLogin startLoginIntentResolver,
      Resources resources, Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new QuizViewModel(useCases, quizIntentResolver, homeScreenIntentResolver, startLoginIntentResolver, resources, backgroundScheduler, foregroundScheduler);
  }
}
