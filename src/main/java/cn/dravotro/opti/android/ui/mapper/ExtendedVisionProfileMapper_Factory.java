/*
 * Builds an ExtendedVisionProfileMapper from a VisionProfileMapper, a LensMapper and Android
 * Resources, resolving all three providers on each get call. Because the vision profile mapper
 * comes from a provider, each get may receive a fresh VisionProfileMapper unless that provider
 * caches one.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedVisionProfileMapper_Factory implements Factory<ExtendedVisionProfileMapper> {
  private final Provider<VisionProfileMapper> visionProfileMapperProvider;

  private final Provider<LensMapper> lensMapperProvider;

  private final Provider<Resources> resourcesProvider;

  public ExtendedVisionProfileMapper_Factory(
      Provider<VisionProfileMapper> visionProfileMapperProvider,
      Provider<LensMapper> lensMapperProvider, Provider<Resources> resourcesProvider) {
    this.visionProfileMapperProvider = visionProfileMapperProvider;
    this.lensMapperProvider = lensMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ExtendedVisionProfileMapper get() {
    // Arguments reach the constructor in the order vision profile mapper, lens mapper, resources;
    // the three types differ, so a misordering fails to compile.
    return newInstance(visionProfileMapperProvider.get(), lensMapperProvider.get(), resourcesProvider.get());
  }

  public static ExtendedVisionProfileMapper_Factory create(
      Provider<VisionProfileMapper> visionProfileMapperProvider,
      Provider<LensMapper> lensMapperProvider, Provider<Resources> resourcesProvider) {
    return new ExtendedVisionProfileMapper_Factory(visionProfileMapperProvider, lensMapperProvider, resourcesProvider);
  }

  /**
   * Static entry point for building the mapper from ready values.
   */
  public static ExtendedVisionProfileMapper newInstance(VisionProfileMapper visionProfileMapper,
      LensMapper lensMapper, Resources resources) {
    return new ExtendedVisionProfileMapper(visionProfileMapper, lensMapper, resources);
  }
}
