/*
 * Sets the context on an existing ShippingViewModel by delegating to
 * BaseViewModel_MembersInjector.injectContext, the same step ShippingViewModel_Factory.get
 * performs after construction.
 */
package cn.dravotro.opti.android.ui.checkout.shipping;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingViewModel_MembersInjector implements MembersInjector<ShippingViewModel> {
  private final Provider<Context> contextProvider;

  public ShippingViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ShippingViewModel> create(Provider<Context> contextProvider) {
    return new ShippingViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ShippingViewModel instance) {
    // The provider is read on every call rather than once at construction, so each injection uses
    // its current value.
    cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
