/*
 * Supplies OrderCouponActivity with its view-model factory: a provider is held, and injectMembers
 * reads it on each call and writes the result straight into the activity's viewModelFactory field.
 */
package cn.dravotro.opti.android.ui.orders.coupon;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCouponActivity_MembersInjector implements MembersInjector<OrderCouponActivity> {

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public OrderCouponActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderCouponActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new OrderCouponActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderCouponActivity instance) {
    // The provider is read on every injection, so the instance it returns at that moment is the
    // one assigned; if get throws, the field is left as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OrderCouponActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
