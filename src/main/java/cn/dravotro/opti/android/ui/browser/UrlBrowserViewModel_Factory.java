/*
 * Builds UrlBrowserViewModel objects for Dagger from three Providers. On each get call, the
 * factory pulls one value from each Provider in the order use cases, URL browser resolver, outer
 * resolver, and passes them straight to the constructor. Whether different view models share
 * dependency objects depends on the Providers, not on this class.
 */
package cn.dravotro.opti.android.ui.browser;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link UrlBrowserViewModel} instances.
 */
public final class UrlBrowserViewModel_Factory implements Factory<UrlBrowserViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.UrlBrowser> urlResolverProvider;

  private final Provider<IntentResolver.Outer> outerIntentResolverProvider;

  public UrlBrowserViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.UrlBrowser> urlResolverProvider,
      Provider<IntentResolver.Outer> outerIntentResolverProvider) {
    this.useCasesProvider = useCasesProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.outerIntentResolverProvider = outerIntentResolverProvider;
  }

  @Override
  public UrlBrowserViewModel get() {
    // Nothing is cached here, so each get call constructs a new view model.
    return newInstance(useCasesProvider.get(), urlResolverProvider.get(), outerIntentResolverProvider.get());
  }

  /**
   * Both argument types are distinct, so a swapped argument order fails to compile rather than
   * wiring the wrong resolver.
   */
  public static UrlBrowserViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.UrlBrowser> urlResolverProvider,
      Provider<IntentResolver.Outer> outerIntentResolverProvider) {
    return new UrlBrowserViewModel_Factory(useCasesProvider, urlResolverProvider, outerIntentResolverProvider);
  }

  /**
   * Skips the Providers, so callers that already hold the three dependencies can construct the
   * view model with them directly.
   */
  public static UrlBrowserViewModel newInstance(UseCases useCases,
      IntentResolver.UrlBrowser urlResolver, IntentResolver.Outer outerIntentResolver) {
    return new UrlBrowserViewModel(useCases, urlResolver, outerIntentResolver);
  }
}
