/*
 * Builds CheckoutProvider for Dagger, with the API client as its only dependency. get() reads
 * apiProvider once per call and returns a new CheckoutProvider. create() wraps the provider
 * without reading it.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutProvider_Factory implements Factory<CheckoutProvider> {
  private final Provider<OptiApi> apiProvider;

  public CheckoutProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckoutProvider get() {
    return newInstance(apiProvider.get());
  }

  public static CheckoutProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new CheckoutProvider_Factory(apiProvider);
  }

  public static CheckoutProvider newInstance(OptiApi api) {
    return new CheckoutProvider(api);
  }
}
