/*
 * Provides Android Resources by passing a Context to ApplicationModule.providesResources; get()
 * resolves the Context provider and then calls the static method.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesResourcesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is fetched again on every get(), so the Resources returned come from whichever
    // Context the provider yields at that moment.
    return providesResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesResourcesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesResourcesFactory(module, contextProvider);
  }

  public static Resources providesResources(ApplicationModule instance, Context context) {
    // A null Resources from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.providesResources(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
