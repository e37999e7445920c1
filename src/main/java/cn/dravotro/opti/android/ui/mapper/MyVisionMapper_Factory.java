/*
 * Creates MyVisionMapper instances from a Resources object held behind a Dagger provider. get()
 * asks that provider on every call, while create and newInstance let wiring code build the factory
 * or mapper directly.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVisionMapper_Factory implements Factory<MyVisionMapper> {
  private final Provider<Resources> resourcesProvider;

  public MyVisionMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MyVisionMapper get() {
    // No mapper is kept, so each call yields a new MyVisionMapper.
    return new MyVisionMapper(resourcesProvider.get());
  }

  public static MyVisionMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new MyVisionMapper_Factory(resourcesProvider);
  }

  public static MyVisionMapper newInstance(Resources resources) {
    return new MyVisionMapper(resources);
  }
}
