/*
 * Sets only the inherited Context of a payment view model, by passing one value from the held
 * provider to the base view-model injector.
 */
package cn.dravotro.opti.android.ui.checkout.payment;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentViewModel_MembersInjector implements MembersInjector<PaymentViewModel> {
  private final Provider<Context> contextProvider;

  public PaymentViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PaymentViewModel> create(Provider<Context> contextProvider) {
    return new PaymentViewModel_MembersInjector(contextProvider);
  }

  /**
   * This is the same Context step the payment factory takes after construction, applied here to
   * instances built another way.
   */
  @Override
  public void injectMembers(PaymentViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
