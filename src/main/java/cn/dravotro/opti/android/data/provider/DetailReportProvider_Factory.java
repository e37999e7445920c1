/*
 * Builds DetailReportProvider for Dagger from the API client alone. Each get() reads apiProvider
 * again and returns a new DetailReportProvider, while create() only stores the provider.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailReportProvider_Factory implements Factory<DetailReportProvider> {
  private final Provider<OptiApi> apiProvider;

  public DetailReportProvider_Factory(Provider<OptiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DetailReportProvider get() {
    return newInstance(apiProvider.get());
  }

  public static DetailReportProvider_Factory create(Provider<OptiApi> apiProvider) {
    return new DetailReportProvider_Factory(apiProvider);
  }

  public static DetailReportProvider newInstance(OptiApi api) {
    return new DetailReportProvider(api);
  }
}
