/*
 * Provides the Retrofit GsonConverterFactory, the converter that turns HTTP bodies into Java
 * objects and back, by passing a Gson instance to ApplicationModule.providesGsonConverterFactory.
 */
package cn.dravotro.opti.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationModule_ProvidesGsonConverterFactoryFactory 
    implements Factory<GsonConverterFactory> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvidesGsonConverterFactoryFactory(
      ApplicationModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson instance is fetched from gsonProvider on every call and handed to the module
    // unchanged.
    return providesGsonConverterFactory(module, gsonProvider.get());
  }

  public static ApplicationModule_ProvidesGsonConverterFactoryFactory create(
      ApplicationModule module, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvidesGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory providesGsonConverterFactory(
      ApplicationModule instance, Gson gson) {
    // A null converter factory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesGsonConverterFactory(gson), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
