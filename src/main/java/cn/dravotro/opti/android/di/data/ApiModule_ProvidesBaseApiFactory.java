/*
 * Supplies OptiApi to a Dagger graph: get() resolves a Retrofit object from its provider and
 * passes it to ApiModule.providesBaseApi. create builds the factory, and the static
 * providesBaseApi method makes the module call and throws if the module returns null.
 */
package cn.dravotro.opti.android.di.data;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesBaseApiFactory implements Factory<OptiApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesBaseApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OptiApi get() {
    // The Retrofit provider is asked on every call, and so is the module; this class keeps no
    // OptiApi between calls.
    return providesBaseApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesBaseApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesBaseApiFactory(module, retrofitProvider);
  }

  public static OptiApi providesBaseApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesBaseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
