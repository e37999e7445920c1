/*
 * Supplies FramesToUpdateUseCase objects built from multiprocess shared preferences and a Gson
 * instance, both reached through providers. Each get() resolves the providers at that moment and
 * constructs a new use case. The static create() builds the factory from the two providers, and
 * newInstance() builds the use case directly from objects already obtained.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FramesToUpdateUseCase_Factory implements Factory<FramesToUpdateUseCase> {
  private final Provider<MultiprocessSharedPreferences> multiProcessSharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public FramesToUpdateUseCase_Factory(
      Provider<MultiprocessSharedPreferences> multiProcessSharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.multiProcessSharedPreferencesProvider = multiProcessSharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FramesToUpdateUseCase get() {
    // Shared preferences are obtained before Gson, matching the constructor's argument order.
    return new FramesToUpdateUseCase(multiProcessSharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static FramesToUpdateUseCase_Factory create(
      Provider<MultiprocessSharedPreferences> multiProcessSharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new FramesToUpdateUseCase_Factory(multiProcessSharedPreferencesProvider, gsonProvider);
  }

  public static FramesToUpdateUseCase newInstance(
      MultiprocessSharedPreferences multiProcessSharedPreferences, Gson gson) {
    return new FramesToUpdateUseCase(multiProcessSharedPreferences, gson);
  }
}
