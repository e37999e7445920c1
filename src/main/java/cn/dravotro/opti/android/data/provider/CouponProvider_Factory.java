/*
 * Builds CouponProvider for Dagger from the API client and the build configuration. get() reads
 * both providers on each call and passes them to newInstance in constructor order.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponProvider_Factory implements Factory<CouponProvider> {
  private final Provider<OptiApi> apiProvider;

  /**
   * Constructing a BuildConfiguration loads its bundled properties file. A provider that makes a
   * new one on each call repeats that load every time get() runs.
   */
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public CouponProvider_Factory(Provider<OptiApi> apiProvider, Provider<BuildConfiguration> buildConfigurationProvider) {
    this.apiProvider = apiProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public CouponProvider get() {
    return newInstance(apiProvider.get(), buildConfigurationProvider.get());
  }

  public static CouponProvider_Factory create(Provider<OptiApi> apiProvider, Provider<BuildConfiguration> buildConfigurationProvider) {
    return new CouponProvider_Factory(apiProvider, buildConfigurationProvider);
  }

  public static CouponProvider newInstance(OptiApi api, BuildConfiguration buildConfiguration) {
    return new CouponProvider(api, buildConfiguration);
  }
}
