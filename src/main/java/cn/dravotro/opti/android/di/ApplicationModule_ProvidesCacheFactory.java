/*
 * Provides the OkHttp Cache by resolving a Context and passing it to
 * ApplicationModule.providesCache; Cache is also the type that
 * ApplicationModule_ProvidesOkHttpClientFactory takes as input.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApplicationModule_ProvidesCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesCacheFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // get() does not keep the Cache it returns; each call asks the module again, so reuse of a
    // single Cache has to come from the caller or from the module.
    return providesCache(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesCacheFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesCacheFactory(module, contextProvider);
  }

  public static Cache providesCache(ApplicationModule instance, Context context) {
    // A null Cache from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
