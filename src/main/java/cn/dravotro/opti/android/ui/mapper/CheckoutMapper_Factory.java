/*
 * Creates CheckoutMapper instances from a Resources object held behind a Dagger provider. get()
 * asks that provider on every call, while the static create and newInstance let wiring code build
 * the factory or the mapper without a provider.
 */
package cn.dravotro.opti.android.ui.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutMapper_Factory implements Factory<CheckoutMapper> {
  private final Provider<Resources> resourcesProvider;

  public CheckoutMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CheckoutMapper get() {
    // No mapper is cached, so each call yields a new CheckoutMapper.
    return new CheckoutMapper(resourcesProvider.get());
  }

  public static CheckoutMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new CheckoutMapper_Factory(resourcesProvider);
  }

  public static CheckoutMapper newInstance(Resources resources) {
    return new CheckoutMapper(resources);
  }
}
