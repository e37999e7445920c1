/*
 * Provides a Glide RequestManager, which starts image loads, by passing a Context to
 * ApplicationModule.providesGlideRequestManager. get() first resolves the Context provider and
 * then calls the static method, which guards against a null result.
 */
package cn.dravotro.opti.android.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesGlideRequestManagerFactory 
    implements Factory<RequestManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesGlideRequestManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // Each get() makes a new module call, so the RequestManager returned may differ from call to
    // call unless the module reuses one.
    return providesGlideRequestManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesGlideRequestManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesGlideRequestManagerFactory(module, contextProvider);
  }

  public static RequestManager providesGlideRequestManager(
      ApplicationModule instance, Context context) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesGlideRequestManager(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
