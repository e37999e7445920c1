/*
 * Builds MyVisionProvider for Dagger from the API client alone. get() reads apiProvider once per
 * call and returns a new MyVisionProvider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVisionProvider_Factory implements Factory<MyVisionProvider> {
  private final Provider<OptiApi> apiProvider;

  public MyVisionProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyVisionProvider get() {
    return newInstance(apiProvider.get());
  }

  public static MyVisionProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new MyVisionProvider_Factory(apiProvider);
  }

  public static MyVisionProvider newInstance(OptiApi api) {
    return new MyVisionProvider(api);
  }
}
