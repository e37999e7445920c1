/*
 * Injects only the Context into an existing CouponListViewModel by delegating to
 * BaseViewModel_MembersInjector.injectContext. The provider is stored at construction and queried
 * again on each injectMembers call, so each injection may receive whatever Context the provider
 * returns at that moment.
 */
package cn.dravotro.opti.android.ui.coupon;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponListViewModel_MembersInjector implements MembersInjector<CouponListViewModel> {
  private final Provider<Context> contextProvider;

  public CouponListViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CouponListViewModel> create(Provider<Context> contextProvider) {
    return new CouponListViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CouponListViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
