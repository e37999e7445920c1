/*
 * Builds OrderMapper objects that depend on a LensMapper and a LocaleUtil, both reached through
 * stored Dagger providers, with static helpers for direct construction.
 */
package cn.dravotro.opti.android.ui.mapper;

import cn.dravotro.opti.android.util.LocaleUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMapper_Factory implements Factory<OrderMapper> {
  private final Provider<LensMapper> lensMapperProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  public OrderMapper_Factory(
      Provider<LensMapper> lensMapperProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    this.lensMapperProvider = lensMapperProvider;
    this.localeUtilProvider = localeUtilProvider;
  }

  @Override
  public OrderMapper get() {
    // The LensMapper comes from its own provider, so whatever that provider needs is resolved
    // first. Whether the same LensMapper is shared across orders depends on that provider, not on
    // this factory.
    return new OrderMapper(lensMapperProvider.get(), localeUtilProvider.get());
  }

  public static OrderMapper_Factory create(Provider<LensMapper> lensMapperProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    return new OrderMapper_Factory(lensMapperProvider, localeUtilProvider);
  }

  public static OrderMapper newInstance(LensMapper lensMapper, LocaleUtil localeUtil) {
    return new OrderMapper(lensMapper, localeUtil);
  }
}
