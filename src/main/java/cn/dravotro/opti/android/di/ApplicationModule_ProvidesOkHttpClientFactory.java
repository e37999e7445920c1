/*
 * Provides the OkHttpClient by passing a Cache and an OptizeInterceptor to
 * ApplicationModule.providesOkHttpClient. Both inputs come through their own Providers and are
 * resolved each time get() runs, the cache first. The static providesOkHttpClient then calls the
 * module and refuses a null client.
 */
package cn.dravotro.opti.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesOkHttpClientFactory 
    implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * OptizeInterceptor is in this same package, so it needs no import; this provider is resolved
   * again on every get().
   */
  private final Provider<OptizeInterceptor> optizeInterceptorProvider;

  public ApplicationModule_ProvidesOkHttpClientFactory(
      ApplicationModule module,
      Provider<Cache> cacheProvider,
      Provider<OptizeInterceptor> optizeInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.optizeInterceptorProvider = optizeInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, cacheProvider.get(), optizeInterceptorProvider.get());
  }

  public static ApplicationModule_ProvidesOkHttpClientFactory create(
      ApplicationModule module,
      Provider<Cache> cacheProvider,
      Provider<OptizeInterceptor> optizeInterceptorProvider) {
    return new ApplicationModule_ProvidesOkHttpClientFactory(module, cacheProvider, optizeInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      ApplicationModule instance,
      Cache cache, 
      OptizeInterceptor optizeInterceptor) {
    // A null from the module ends here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesOkHttpClient(cache, optizeInterceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
