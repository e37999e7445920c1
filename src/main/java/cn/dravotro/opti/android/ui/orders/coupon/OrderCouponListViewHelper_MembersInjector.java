/*
 * Fills the two helper fields of OrderCouponListViewHelper, localeUtil and spannableBuilder, from
 * two held providers. injectMembers reads each provider and hands the value to a static setter
 * that assigns the field directly, so both fields must stay visible within this package.
 */
package cn.dravotro.opti.android.ui.orders.coupon;

import cn.dravotro.opti.android.util.LocaleUtil;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCouponListViewHelper_MembersInjector implements MembersInjector<OrderCouponListViewHelper> {

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  public OrderCouponListViewHelper_MembersInjector(Provider<LocaleUtil> localeUtilProvider, Provider<SpannableBuilder> spannableBuilderProvider) {
    this.localeUtilProvider = localeUtilProvider;
      this.spannableBuilderProvider = spannableBuilderProvider;
  }

  public static MembersInjector<OrderCouponListViewHelper> create(Provider<LocaleUtil> localeUtilProvider, Provider<SpannableBuilder> spannableBuilderProvider) {
    return new OrderCouponListViewHelper_MembersInjector(localeUtilProvider, spannableBuilderProvider);
  }

  @Override
  public void injectMembers(OrderCouponListViewHelper instance) {
      // Fields are set in this order: if the locale provider throws, spannableBuilder is never
      // assigned, and if the second provider throws, localeUtil is already set.
      injectLocaleUtil(instance, localeUtilProvider.get());
      injectSpannableBuilder(instance, spannableBuilderProvider.get());
  }

  public static void injectLocaleUtil(OrderCouponListViewHelper instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectSpannableBuilder(OrderCouponListViewHelper instance, SpannableBuilder spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }
}
