/*
 * Builds AssetsProvider for Dagger from the API client and an Android Context. get() reads both
 * providers on each call, so which Context the provider receives depends only on how the Context
 * binding is set up.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsProvider_Factory implements Factory<AssetsProvider> {
  private final Provider<OptiApi> apiProvider;

  private final Provider<Context> contextProvider;

  public AssetsProvider_Factory(Provider<OptiApi> apiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetsProvider get() {
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static AssetsProvider_Factory create(Provider<OptiApi> apiProvider, Provider<Context> contextProvider) {
    return new AssetsProvider_Factory(apiProvider, contextProvider);
  }

  public static AssetsProvider newInstance(OptiApi api, Context context) {
    return new AssetsProvider(api, context);
  }
}
