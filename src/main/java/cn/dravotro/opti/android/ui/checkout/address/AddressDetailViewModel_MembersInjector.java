/*
 * Sets only the Context that the view model inherits, by passing one value from the held provider
 * to the base view-model injector.
 */
package cn.dravotro.opti.android.ui.checkout.address;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailViewModel_MembersInjector implements MembersInjector<AddressDetailViewModel> {
  private final Provider<Context> contextProvider;

  public AddressDetailViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AddressDetailViewModel> create(Provider<Context> contextProvider) {
    return new AddressDetailViewModel_MembersInjector(contextProvider);
  }

  /**
   * Covers instances not built by the factory, which already performs this same step after
   * construction.
   */
  @Override
  public void injectMembers(AddressDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
