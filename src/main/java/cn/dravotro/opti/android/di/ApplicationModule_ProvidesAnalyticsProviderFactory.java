/*
 * Supplies the AnalyticsProvider binding by passing two concrete analytics providers, one for
 * Mixpanel and one for SensorsData, to ApplicationModule. get() resolves both providers, then the
 * static providesAnalyticsProvider calls the module method and rejects a null result. Both are
 * resolved before the module method runs, so both are built on every get() whatever the module
 * does with them.
 */
package cn.dravotro.opti.android.di;

import cn.dravotro.opti.android.data.provider.AnalyticsProvider;
import cn.dravotro.opti.android.data.provider.MixpanelAnalyticsProvider;
import cn.dravotro.opti.android.data.provider.SensorsDataAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAnalyticsProviderFactory 
    implements Factory<AnalyticsProvider> {
  /**
   * Module instance whose providesAnalyticsProvider method decides the result; it is kept so that
   * get() can call it later.
   */
  private final ApplicationModule module;

  private final Provider<MixpanelAnalyticsProvider> mixpanelAnalyticsProvider;

  private final Provider<SensorsDataAnalyticsProvider> sensorsDataAnalyticsProvider;

  public ApplicationModule_ProvidesAnalyticsProviderFactory(
      ApplicationModule module,
      Provider<MixpanelAnalyticsProvider> mixpanelAnalyticsProvider,
      Provider<SensorsDataAnalyticsProvider> sensorsDataAnalyticsProvider) {
    this.module = module;
    this.mixpanelAnalyticsProvider = mixpanelAnalyticsProvider;
    this.sensorsDataAnalyticsProvider = sensorsDataAnalyticsProvider;
  }

  @Override
  public AnalyticsProvider get() {
    return providesAnalyticsProvider(module, mixpanelAnalyticsProvider.get(), sensorsDataAnalyticsProvider.get());
  }

  public static ApplicationModule_ProvidesAnalyticsProviderFactory create(
      ApplicationModule module,
      Provider<MixpanelAnalyticsProvider> mixpanelAnalyticsProvider,
      Provider<SensorsDataAnalyticsProvider> sensorsDataAnalyticsProvider) {
    return new ApplicationModule_ProvidesAnalyticsProviderFactory(module, mixpanelAnalyticsProvider, sensorsDataAnalyticsProvider);
  }

  public static AnalyticsProvider providesAnalyticsProvider(
      ApplicationModule instance,
      MixpanelAnalyticsProvider mixpanelAnalyticsProvider, 
      SensorsDataAnalyticsProvider sensorsDataAnalyticsProvider) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a consumer of AnalyticsProvider never receives null.
    return Preconditions.checkNotNull(
        instance.providesAnalyticsProvider(mixpanelAnalyticsProvider, sensorsDataAnalyticsProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
