/*
 * Supplies the context to an already built PurchaseConfirmationViewModel by delegating to
 * BaseViewModel_MembersInjector.injectContext, the same step
 * PurchaseConfirmationViewModel_Factory.get performs after construction.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationViewModel_MembersInjector implements MembersInjector<PurchaseConfirmationViewModel> {
  private final Provider<Context> contextProvider;

  public PurchaseConfirmationViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PurchaseConfirmationViewModel> create(
      Provider<Context> contextProvider) {
    return new PurchaseConfirmationViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmationViewModel instance) {
    // Reads the provider on each call, so injecting the same instance twice hands it the
    // provider's current value again.
    cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
