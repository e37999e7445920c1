/*
 * Builds CreateProfileViewModel instances from six Providers. Five of them supply the constructor
 * arguments in a fixed order. The sixth, the Context, is written afterwards through
 * BaseViewModel_MembersInjector.injectContext, so get returns a view model with its base-class
 * context filled. newInstance only calls the constructor with ready values and never injects the
 * context.
 */
package cn.dravotro.opti.android.ui.createprofile;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProfileViewModel_Factory implements Factory<CreateProfileViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.StartLogin> startLoginResolverProvider;

  private final Provider<IntentResolver.HomeScreen> homeScreenResolverProvider;

  // Both scheduler providers share the type Provider<Scheduler>, so only position tells them
  // apart. A swap in the constructor, create or get would compile and pass the wrong scheduler.
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public CreateProfileViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<IntentResolver.HomeScreen> homeScreenResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.startLoginResolverProvider = startLoginResolverProvider;
    this.homeScreenResolverProvider = homeScreenResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateProfileViewModel get() {
    // Each call fetches a fresh value from every provider, in the same order as the
    // CreateProfileViewModel constructor parameters.
    CreateProfileViewModel instance = new CreateProfileViewModel(
        useCasesProvider.get(),
        startLoginResolverProvider.get(),
        homeScreenResolverProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
    // Runs after construction, so the injected Context is not yet set while the constructor body
    // executes.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static CreateProfileViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<IntentResolver.HomeScreen> homeScreenResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new CreateProfileViewModel_Factory(useCasesProvider, startLoginResolverProvider, homeScreenResolverProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  // Has no Context parameter, so a view model made here lacks the context that get injects.
  public static CreateProfileViewModel newInstance(UseCases useCases,
      IntentResolver.StartLogin startLoginResolver, IntentResolver.HomeScreen homeScreenResolver, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new CreateProfileViewModel(useCases, startLoginResolver, homeScreenResolver, backgroundScheduler, foregroundScheduler);
  }
}
