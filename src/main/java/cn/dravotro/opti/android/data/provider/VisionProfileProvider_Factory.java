/*
 * Builds VisionProfileProvider objects for Dagger: get pulls an OptiApi from the held provider and
 * hands it to newInstance, which calls the constructor directly.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisionProfileProvider_Factory implements Factory<VisionProfileProvider> {
  private final Provider<OptiApi> apiProvider;

  public VisionProfileProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VisionProfileProvider get() {
    // The api is fetched again on every call, so whether two providers share one OptiApi depends
    // on how apiProvider is scoped.
    return newInstance(apiProvider.get());
  }

  public static VisionProfileProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new VisionProfileProvider_Factory(apiProvider);
  }

  public static VisionProfileProvider newInstance(OptiApi api) {
    return new VisionProfileProvider(api);
  }
}
