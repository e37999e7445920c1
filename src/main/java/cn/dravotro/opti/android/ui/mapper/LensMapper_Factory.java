/*
 * Builds LensMapper objects from a Resources and a LocaleUtil, each reached through its own stored
 * Dagger provider, with static helpers for direct construction.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import cn.dravotro.opti.android.util.LocaleUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LensMapper_Factory implements Factory<LensMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  public LensMapper_Factory(
      Provider<Resources> resourcesProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localeUtilProvider = localeUtilProvider;
  }

  @Override
  public LensMapper get() {
    // Both providers are resolved on every call, in constructor argument order. The mapper gets
    // whatever those providers return at that moment, and nothing is cached here.
    return new LensMapper(resourcesProvider.get(), localeUtilProvider.get());
  }

  public static LensMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    return new LensMapper_Factory(resourcesProvider, localeUtilProvider);
  }

  public static LensMapper newInstance(Resources resources, LocaleUtil localeUtil) {
    return new LensMapper(resources, localeUtil);
  }
}
