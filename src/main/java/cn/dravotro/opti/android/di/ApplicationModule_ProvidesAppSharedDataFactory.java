/*
 * Provides AppSharedData by calling ApplicationModule.providesAppSharedData() with no other
 * inputs; the factory holds only the module.
 */
package cn.dravotro.opti.android.di;

import cn.dravotro.opti.android.domain.model.AppSharedData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAppSharedDataFactory 
    implements Factory<AppSharedData> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAppSharedDataFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppSharedData get() {
    return providesAppSharedData(module);
  }

  public static ApplicationModule_ProvidesAppSharedDataFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAppSharedDataFactory(module);
  }

  public static AppSharedData providesAppSharedData(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned, because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        instance.providesAppSharedData(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
