/*
 * Builds OrdersProvider objects for dependency injection: get() pulls an OptiApi from the held
 * provider and hands it to newInstance, which calls the OrdersProvider constructor, so every get()
 * call yields a fresh object.
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.OptiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersProvider_Factory implements Factory<OrdersProvider> {
  private final Provider<OptiApi> optiApiProvider;

  public OrdersProvider_Factory(Provider<OptiApi> optiApiProvider) {
    this.optiApiProvider = optiApiProvider;
  }

  @Override
  public OrdersProvider get() {
    return newInstance(optiApiProvider.get());
  }

  public static OrdersProvider_Factory create(Provider<OptiApi> optiApiProvider) {
    return new OrdersProvider_Factory(optiApiProvider);
  }

  public static OrdersProvider newInstance(OptiApi optiApi) {
    return new OrdersProvider(optiApi);
  }
}
