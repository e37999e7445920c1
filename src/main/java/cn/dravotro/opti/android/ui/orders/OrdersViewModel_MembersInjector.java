/*
 * Injects the only member field of an existing OrdersViewModel, the base-class Context. It
 * resolves a Context from its provider and sets it through the shared
 * BaseViewModel_MembersInjector helper.
 */
package cn.dravotro.opti.android.ui.orders;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersViewModel_MembersInjector implements MembersInjector<OrdersViewModel> {
  private final Provider<Context> contextProvider;

  public OrdersViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OrdersViewModel> create(Provider<Context> contextProvider) {
    return new OrdersViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(OrdersViewModel instance) {
    // This performs the same step that OrdersViewModel_Factory.get() applies after construction.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
