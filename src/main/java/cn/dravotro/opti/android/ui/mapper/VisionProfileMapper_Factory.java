/*
 * Supplies VisionProfileMapper instances, each built from the Resources the provider returns at
 * get time, so a new mapper is created on every call.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisionProfileMapper_Factory implements Factory<VisionProfileMapper> {
  private final Provider<Resources> resourcesProvider;

  public VisionProfileMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VisionProfileMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static VisionProfileMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new VisionProfileMapper_Factory(resourcesProvider);
  }

  /**
   * Static so the mapper can be built from a Resources object without any provider.
   */
  public static VisionProfileMapper newInstance(Resources resources) {
    return new VisionProfileMapper(resources);
  }
}
