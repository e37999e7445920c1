/*
 * Sets the viewModelFactory field of a CouponListActivity that already exists, using a Provider of
 * BaseViewModelFactory fixed at construction. create and the constructor build equal injectors.
 * injectMembers fetches one value per call and hands it to the static injectViewModelFactory,
 * which a caller that already has a factory can use directly.
 */
package cn.dravotro.opti.android.ui.coupon;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponListActivity_MembersInjector implements MembersInjector<CouponListActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public CouponListActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CouponListActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new CouponListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CouponListActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
