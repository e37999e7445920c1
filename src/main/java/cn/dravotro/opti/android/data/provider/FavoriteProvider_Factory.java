/*
 * Builds FavoriteProvider for Dagger, with the API client as its one dependency. get() reads
 * apiProvider on every call and returns a new FavoriteProvider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteProvider_Factory implements Factory<FavoriteProvider> {
  private final Provider<OptiApi> apiProvider;

  public FavoriteProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteProvider get() {
    return newInstance(apiProvider.get());
  }

  public static FavoriteProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new FavoriteProvider_Factory(apiProvider);
  }

  public static FavoriteProvider newInstance(OptiApi api) {
    return new FavoriteProvider(api);
  }
}
