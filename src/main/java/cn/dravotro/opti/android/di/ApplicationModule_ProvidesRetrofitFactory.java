/*
 * Supplies a Retrofit object to a Dagger graph: each get() call pulls an OkHttpClient, a
 * GsonConverterFactory and a BuildConfiguration from their providers and passes them to
 * ApplicationModule.providesRetrofit. The static create method wires the module and providers into
 * a new factory. The static providesRetrofit method makes the module call and rejects a null
 * result, so dependents never receive null.
 */
package cn.dravotro.opti.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import cn.dravotro.opti.android.ui.common.BuildConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public ApplicationModule_ProvidesRetrofitFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // No instance is cached here, so each call resolves all three providers again and calls the
    // module method again.
    return providesRetrofit(module, clientProvider.get(), gsonConverterFactoryProvider.get(), buildConfigurationProvider.get());
  }

  public static ApplicationModule_ProvidesRetrofitFactory create(ApplicationModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    return new ApplicationModule_ProvidesRetrofitFactory(module, clientProvider, gsonConverterFactoryProvider, buildConfigurationProvider);
  }

  public static Retrofit providesRetrofit(ApplicationModule instance, OkHttpClient client,
      GsonConverterFactory gsonConverterFactory, BuildConfiguration buildConfiguration) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so the failure shows up here and not later inside a dependent.
    return Preconditions.checkNotNull(instance.providesRetrofit(client, gsonConverterFactory, buildConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
