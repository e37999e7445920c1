/*
 * Supplies RecommendationsProvider objects to the injection graph. create() wraps a Provider of
 * OptiApi, and get() resolves that provider at call time and delegates to newInstance, which
 * callers can also use directly when they already hold an OptiApi.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsProvider_Factory implements Factory<RecommendationsProvider> {
  private final Provider<OptiApi> apiProvider;

  public RecommendationsProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendationsProvider get() {
    return newInstance(apiProvider.get());
  }

  public static RecommendationsProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new RecommendationsProvider_Factory(apiProvider);
  }

  public static RecommendationsProvider newInstance(OptiApi api) {
    return new RecommendationsProvider(api);
  }
}
