/*
 * Creates WeChatShareViewModel instances. get() takes one value from each of six providers for the
 * constructor, then sets the Context inherited from the base view model through its shared
 * injector. The Context step runs after construction because it targets a field, so the
 * constructor itself cannot rely on it. create wraps the seven providers into a factory, while
 * newInstance builds a view model from ready values without any Context.
 */
package cn.dravotro.opti.android.ui.share;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.util.FileUtil;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class WeChatShareViewModel_Factory implements Factory<WeChatShareViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.Outer> outerResolverProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * The background and foreground schedulers share one type, so the constructor call tells them
   * apart only by position: fifth and sixth.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public WeChatShareViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.Outer> outerResolverProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.outerResolverProvider = outerResolverProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeChatShareViewModel get() {
    // Providers are queried on every get() call, so each call yields a new view model. Its
    // dependencies are shared only if their providers return the same object.
    WeChatShareViewModel instance = new WeChatShareViewModel(
        useCasesProvider.get(), 
        resourcesProvider.get(), 
        outerResolverProvider.get(), 
        fileUtilProvider.get(), 
        backgroundSchedulerProvider.get(), 
        foregroundSchedulerProvider.get());
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static WeChatShareViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider, Provider<IntentResolver.Outer> outerResolverProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new WeChatShareViewModel_Factory(useCasesProvider, resourcesProvider, outerResolverProvider, fileUtilProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Unlike get(), this leaves the inherited Context unset, so callers must inject it themselves.
   */
  public static WeChatShareViewModel newInstance(UseCases useCases, Resources resources,
      IntentResolver.Outer outerResolver, FileUtil fileUtil, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new WeChatShareViewModel(useCases, resources, outerResolver, fileUtil, backgroundScheduler, foregroundScheduler);
  }
}
