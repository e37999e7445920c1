/*
 * Supplies an ArCoreApk to Dagger by calling ApplicationModule.providesArCoreApk on the held
 * module; it needs no other input.
 */
package cn.dravotro.opti.android.di;

import com.google.ar.core.ArCoreApk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesArCoreApkFactory implements Factory<ArCoreApk> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesArCoreApkFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ArCoreApk get() {
    return providesArCoreApk(module);
  }

  public static ApplicationModule_ProvidesArCoreApkFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesArCoreApkFactory(module);
  }

  public static ArCoreApk providesArCoreApk(ApplicationModule instance) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesArCoreApk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
