/*
 * Sets only the Context on an existing OrderViewModel by delegating to the shared base view-model
 * injector. It performs the same post-construction step that OrderViewModel_Factory.get performs
 * inline.
 */
package cn.dravotro.opti.android.ui.checkout;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderViewModel_MembersInjector implements MembersInjector<OrderViewModel> {
  private final Provider<Context> contextProvider;

  public OrderViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OrderViewModel> create(Provider<Context> contextProvider) {
    return new OrderViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(OrderViewModel instance) {
    // contextProvider is asked again on every call, and the result overwrites whatever context the
    // instance already holds.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
