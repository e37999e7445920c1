/*
 * Provides the Ar object by passing an Android Context, taken from the context provider at call
 * time, to ApplicationModule.providesAr.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import cn.dravotro.opti.ar.Ar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesArFactory implements Factory<Ar> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesArFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Ar get() {
    // The Context is resolved on every get(), so each call runs the module method again with
    // whatever Context the provider yields.
    return providesAr(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesArFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesArFactory(module, contextProvider);
  }

  public static Ar providesAr(ApplicationModule instance, Context context) {
    // A null from providesAr fails here with a NullPointerException instead of reaching injected
    // fields.
    return Preconditions.checkNotNull(
        instance.providesAr(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
