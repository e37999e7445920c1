/*
 * Builds ShoppingCartProvider objects: get() resolves the OptiApi provider held since construction
 * and passes the result to newInstance, which runs the constructor; nothing is stored between
 * calls, so each get() returns a new ShoppingCartProvider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartProvider_Factory implements Factory<ShoppingCartProvider> {
  private final Provider<OptiApi> apiProvider;

  public ShoppingCartProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShoppingCartProvider get() {
    return newInstance(apiProvider.get());
  }

  public static ShoppingCartProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new ShoppingCartProvider_Factory(apiProvider);
  }

  public static ShoppingCartProvider newInstance(OptiApi api) {
    return new ShoppingCartProvider(api);
  }
}
