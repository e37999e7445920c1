/*
 * Supplies the SensorsDataAPI object to a Dagger graph: get() resolves a Context and a
 * BuildConfiguration from their providers and passes them to
 * ApplicationModule.providesSensorsData. create builds the factory, and the static
 * providesSensorsData method makes the module call and turns a null result into an immediate
 * exception.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BuildConfiguration;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSensorsDataFactory implements Factory<SensorsDataAPI> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public ApplicationModule_ProvidesSensorsDataFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public SensorsDataAPI get() {
    // Both providers are resolved on every call and nothing is stored, so repeated calls reach the
    // module each time.
    return providesSensorsData(module, contextProvider.get(), buildConfigurationProvider.get());
  }

  public static ApplicationModule_ProvidesSensorsDataFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    return new ApplicationModule_ProvidesSensorsDataFactory(module, contextProvider, buildConfigurationProvider);
  }

  public static SensorsDataAPI providesSensorsData(ApplicationModule instance, Context context,
      BuildConfiguration buildConfiguration) {
    // A null from the module raises a NullPointerException with this message, not a null
    // injection.
    return Preconditions.checkNotNull(instance.providesSensorsData(context, buildConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
