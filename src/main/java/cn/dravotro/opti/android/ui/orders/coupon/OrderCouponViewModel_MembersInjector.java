/*
 * Gives an existing OrderCouponViewModel its Context: injectMembers reads the held provider on
 * every call and passes the value to BaseViewModel_MembersInjector.injectContext, the same step
 * OrderCouponViewModel_Factory.get performs right after construction, so running both applies it
 * twice.
 */
package cn.dravotro.opti.android.ui.orders.coupon;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCouponViewModel_MembersInjector implements MembersInjector<OrderCouponViewModel> {

  private final Provider<Context> contextProvider;

  public OrderCouponViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OrderCouponViewModel> create(
      Provider<Context> contextProvider) {
    return new OrderCouponViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(OrderCouponViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
