/*
 * Produces SensorsDataAnalyticsProvider objects from two dependencies, a SensorsDataAPI and an
 * AnalyticsMapper. The factory keeps one Provider for each, and get() resolves both and passes
 * them to newInstance, the only place here that calls the constructor.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.mapper.AnalyticsMapper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorsDataAnalyticsProvider_Factory 
    implements Factory<SensorsDataAnalyticsProvider> {
  private final Provider<SensorsDataAPI> sensorsDataAPIProvider;

  private final Provider<AnalyticsMapper> analyticsMapperProvider;

  public SensorsDataAnalyticsProvider_Factory(
      Provider<SensorsDataAPI> sensorsDataAPIProvider,
      Provider<AnalyticsMapper> analyticsMapperProvider) {
    this.sensorsDataAPIProvider = sensorsDataAPIProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
  }

  @Override
  public SensorsDataAnalyticsProvider get() {
    // Both providers are resolved on every call, SensorsDataAPI first, and the argument order must
    // match the constructor's (api, mapper) order.
    return newInstance(sensorsDataAPIProvider.get(), analyticsMapperProvider.get());
  }

  public static SensorsDataAnalyticsProvider_Factory create(
      Provider<SensorsDataAPI> sensorsDataAPIProvider,
      Provider<AnalyticsMapper> analyticsMapperProvider) {
    return new SensorsDataAnalyticsProvider_Factory(sensorsDataAPIProvider, analyticsMapperProvider);
  }

  public static SensorsDataAnalyticsProvider newInstance(
      SensorsDataAPI sensorsDataAPI, AnalyticsMapper analyticsMapper) {
    return new SensorsDataAnalyticsProvider(sensorsDataAPI, analyticsMapper);
  }
}
