/*
 * Provides the MixpanelAPI client by passing a Context and a BuildConfiguration to
 * ApplicationModule.providesMixpanel. The factory keeps a Provider for each input and resolves
 * both in get() before calling the static providesMixpanel, which checks the module's result for
 * null.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BuildConfiguration;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMixpanelFactory implements Factory<MixpanelAPI> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the BuildConfiguration that the module receives along with the Context; what is read
   * from it is decided inside providesMixpanel.
   */
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public ApplicationModule_ProvidesMixpanelFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public MixpanelAPI get() {
    return providesMixpanel(module, contextProvider.get(), buildConfigurationProvider.get());
  }

  public static ApplicationModule_ProvidesMixpanelFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    return new ApplicationModule_ProvidesMixpanelFactory(module, contextProvider, buildConfigurationProvider);
  }

  public static MixpanelAPI providesMixpanel(
      ApplicationModule instance,
      Context context, 
      BuildConfiguration buildConfiguration) {
    // Fails with a NullPointerException carrying this message when providesMixpanel returns null.
    return Preconditions.checkNotNull(
        instance.providesMixpanel(context, buildConfiguration), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
