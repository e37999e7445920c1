/*
 * Supplies an ActivityManager to Dagger by calling ApplicationModule.providesActivityManager with
 * a Context taken from contextProvider, and turns a null result into an error.
 */
package cn.dravotro.opti.android.di;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesActivityManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    // The Context is resolved at each get call and passed straight to the module method.
    return providesActivityManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesActivityManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager providesActivityManager(ApplicationModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so consumers never receive a null ActivityManager.
    return Preconditions.checkNotNull(instance.providesActivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
