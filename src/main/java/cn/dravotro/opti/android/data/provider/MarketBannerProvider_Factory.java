/*
 * Builds MarketBannerProvider for Dagger from the API client alone. Every get() reads apiProvider
 * again and returns a new MarketBannerProvider, while create() only stores the provider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketBannerProvider_Factory implements Factory<MarketBannerProvider> {
  private final Provider<OptiApi> apiProvider;

  public MarketBannerProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MarketBannerProvider get() {
    return newInstance(apiProvider.get());
  }

  public static MarketBannerProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new MarketBannerProvider_Factory(apiProvider);
  }

  public static MarketBannerProvider newInstance(OptiApi api) {
    return new MarketBannerProvider(api);
  }
}
