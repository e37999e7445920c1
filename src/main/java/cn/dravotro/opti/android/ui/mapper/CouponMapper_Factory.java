/*
 * Builds CouponMapper objects from a Resources and a LocaleUtil, each reached through its own
 * stored Dagger provider, with static helpers for direct construction.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import cn.dravotro.opti.android.util.LocaleUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponMapper_Factory implements Factory<CouponMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  public CouponMapper_Factory(
      Provider<Resources> resourcesProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localeUtilProvider = localeUtilProvider;
  }

  @Override
  public CouponMapper get() {
    // Both providers are resolved on every call, in constructor argument order. The mapper gets
    // whatever those providers return at that moment, and nothing is cached here.
    return new CouponMapper(resourcesProvider.get(), localeUtilProvider.get());
  }

  public static CouponMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    return new CouponMapper_Factory(resourcesProvider, localeUtilProvider);
  }

  public static CouponMapper newInstance(Resources resources, LocaleUtil localeUtil) {
    return new CouponMapper(resources, localeUtil);
  }
}
