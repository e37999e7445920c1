/*
 * Builds MixpanelAnalyticsProvider for Dagger from the Mixpanel SDK handle and AnalyticsMapper.
 * get() reads both providers on each call and passes them to newInstance in constructor order.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.mapper.AnalyticsMapper;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelAnalyticsProvider_Factory implements Factory<MixpanelAnalyticsProvider> {
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  /**
   * AnalyticsMapper_Factory constructs a new mapper on every get(). Unless the binding is scoped,
   * each MixpanelAnalyticsProvider therefore gets its own mapper.
   */
  private final Provider<AnalyticsMapper> analyticsMapperProvider;

  public MixpanelAnalyticsProvider_Factory(Provider<MixpanelAPI> mixpanelAPIProvider, Provider<AnalyticsMapper> analyticsMapperProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
  }

  @Override
  public MixpanelAnalyticsProvider get() {
    return newInstance(mixpanelAPIProvider.get(), analyticsMapperProvider.get());
  }

  public static MixpanelAnalyticsProvider_Factory create(Provider<MixpanelAPI> mixpanelAPIProvider, Provider<AnalyticsMapper> analyticsMapperProvider) {
    return new MixpanelAnalyticsProvider_Factory(mixpanelAPIProvider, analyticsMapperProvider);
  }

  public static MixpanelAnalyticsProvider newInstance(MixpanelAPI mixpanelAPI, AnalyticsMapper analyticsMapper) {
    return new MixpanelAnalyticsProvider(mixpanelAPI, analyticsMapper);
  }
}
