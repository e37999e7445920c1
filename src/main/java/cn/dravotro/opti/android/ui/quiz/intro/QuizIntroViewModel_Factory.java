/*
 * Builds QuizIntroViewModel instances for Dagger. get() takes one value from each of five
 * providers and passes them to the constructor in a fixed order. It then sets the inherited
 * Context field through the base view model's injector before returning. Construction has to come
 * first because the Context is a field on the finished object, not a constructor argument.
 * newInstance covers only the constructor part and leaves the Context unset.
 */
package cn.dravotro.opti.android.ui.quiz.intro;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QuizIntroViewModel_Factory implements Factory<QuizIntroViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.Quiz> quizIntentResolverProvider;

  private final Provider<IntentResolver.StartLogin> startLoginResolverProvider;

  /**
   * Both scheduler providers have the same Scheduler type, so only their position in the
   * constructor calls tells the background one from the foreground one. Swapping them still
   * compiles but swaps their roles.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public QuizIntroViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.Quiz> quizIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.quizIntentResolverProvider = quizIntentResolverProvider;
    this.startLoginResolverProvider = startLoginResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizIntroViewModel get() {
    // Each get() call asks every provider again and builds a new view model. Whether dependencies
    // are shared therefore depends on how the providers are scoped, not on this factory.
    QuizIntroViewModel instance = new QuizIntroViewModel(
        useCasesProvider.get(), 
        quizIntentResolverProvider.get(), 
        startLoginResolverProvider.get(), 
        backgroundSchedulerProvider.get(), 
        foregroundSchedulerProvider.get());
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static QuizIntroViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.Quiz> quizIntentResolverProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new QuizIntroViewModel_Factory(useCasesProvider, quizIntentResolverProvider, startLoginResolverProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Callers of newInstance must set the Context themselves, for example through
   * BaseViewModel_MembersInjector.injectContext, because only get() does so.
   */
  public static QuizIntroViewModel newInstance(UseCases useCases, IntentResolver.Quiz quizIntentResolver,
      IntentResolver.StartLogin startLoginResolver, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new QuizIntroViewModel(useCases, quizIntentResolver, startLoginResolver, backgroundScheduler, foregroundScheduler);
  }
}
