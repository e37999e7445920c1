/*
 * Supplies ArUseCase instances to Dagger by pairing a Context provider with an Ar provider. get()
 * resolves both and builds a new use case, create() wraps given providers, and newInstance() takes
 * ready objects.
 */
package cn.dravotro.opti.android.domain.usecase;

import android.content.Context;

import cn.dravotro.opti.ar.Ar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArUseCase_Factory implements Factory<ArUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Ar> arProvider;

  public ArUseCase_Factory(Provider<Context> contextProvider, Provider<Ar> arProvider) {
    this.contextProvider = contextProvider;
    this.arProvider = arProvider;
  }

  @Override
  public ArUseCase get() {
    // Context is fetched before Ar, matching the constructor's parameter order.
    return new ArUseCase(contextProvider.get(), arProvider.get());
  }

  public static ArUseCase_Factory create(Provider<Context> contextProvider,
      Provider<Ar> arProvider) {
    return new ArUseCase_Factory(contextProvider, arProvider);
  }

  public static ArUseCase newInstance(Context context, Ar ar) {
    return new ArUseCase(context, ar);
  }
}
