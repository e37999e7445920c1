/*
 * Creates DetailReportMapper instances from a Resources object held behind a Dagger provider.
 * get() asks that provider on every call, while create and newInstance let wiring code build the
 * factory or mapper directly.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailReportMapper_Factory implements Factory<DetailReportMapper> {
  private final Provider<Resources> resourcesProvider;

  public DetailReportMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DetailReportMapper get() {
    // No mapper is kept, so each call yields a new DetailReportMapper.
    return new DetailReportMapper(resourcesProvider.get());
  }

  public static DetailReportMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new DetailReportMapper_Factory(resourcesProvider);
  }

  public static DetailReportMapper newInstance(Resources resources) {
    return new DetailReportMapper(resources);
  }
}
