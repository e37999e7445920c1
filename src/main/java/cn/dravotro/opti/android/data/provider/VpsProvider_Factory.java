/*
 * Makes VpsProvider objects by resolving the stored OptiApi provider in get() and handing the API
 * to newInstance; the static newInstance lets code that already holds an OptiApi skip the provider
 * step.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpsProvider_Factory implements Factory<VpsProvider> {
  private final Provider<OptiApi> optiApiProvider;

  public VpsProvider_Factory(Provider<OptiApi> optiApiProvider) {
    this.optiApiProvider = optiApiProvider;
  }

  @Override
  public VpsProvider get() {
    return newInstance(optiApiProvider.get());
  }

  public static VpsProvider_Factory create(Provider<OptiApi> optiApiProvider) {
    return new VpsProvider_Factory(optiApiProvider);
  }

  public static VpsProvider newInstance(OptiApi optiApi) {
    return new VpsProvider(optiApi);
  }
}
