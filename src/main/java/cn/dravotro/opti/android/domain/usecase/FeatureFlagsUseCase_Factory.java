/*
 * Builds FeatureFlagsUseCase objects from a MultiprocessSharedPreferences provider and a
 * BuildConfiguration provider. Both are stored at construction and resolved inside each get()
 * call, which returns a new use case. create() wraps a pair of providers into a factory, and
 * newInstance() constructs straight from ready objects.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsUseCase_Factory implements Factory<FeatureFlagsUseCase> {
  private final Provider<MultiprocessSharedPreferences> sharedPreferencesProvider;

  private final Provider<BuildConfiguration> configurationProvider;

  /**
   * The two providers are kept as given, and neither is queried until get() runs.
   */
  public FeatureFlagsUseCase_Factory(Provider<MultiprocessSharedPreferences> sharedPreferencesProvider,
      Provider<BuildConfiguration> configurationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public FeatureFlagsUseCase get() {
    // Preferences are resolved before the build configuration, following the constructor's
    // parameter order.
    return new FeatureFlagsUseCase(sharedPreferencesProvider.get(), configurationProvider.get());
  }

  public static FeatureFlagsUseCase_Factory create(Provider<MultiprocessSharedPreferences> sharedPreferencesProvider,
      Provider<BuildConfiguration> configurationProvider) {
    return new FeatureFlagsUseCase_Factory(sharedPreferencesProvider, configurationProvider);
  }

  public static FeatureFlagsUseCase newInstance(MultiprocessSharedPreferences sharedPreferences,
      BuildConfiguration configuration) {
    return new FeatureFlagsUseCase(sharedPreferences, configuration);
  }
}
