/*
 * Populates the localeUtil and spannableBuilder fields of an existing CouponListViewHelper from
 * two Providers stored when the injector is built. injectMembers fetches from each provider once
 * per call and routes the values through the static setters. A caller that already holds the
 * objects can invoke those setters directly.
 */
package cn.dravotro.opti.android.ui.coupon;

import cn.dravotro.opti.android.util.LocaleUtil;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponListViewHelper_MembersInjector implements MembersInjector<CouponListViewHelper> {
  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  public CouponListViewHelper_MembersInjector(Provider<LocaleUtil> localeUtilProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    this.localeUtilProvider = localeUtilProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
  }

  public static MembersInjector<CouponListViewHelper> create(
      Provider<LocaleUtil> localeUtilProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    return new CouponListViewHelper_MembersInjector(localeUtilProvider, spannableBuilderProvider);
  }

  @Override
  public void injectMembers(CouponListViewHelper instance) {
    // LocaleUtil is set before SpannableBuilder, but each setter only writes its own field, so
    // nothing here relies on that order. A provider that returns null leaves the matching field
    // null.
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
  }

  public static void injectLocaleUtil(CouponListViewHelper instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectSpannableBuilder(CouponListViewHelper instance,
      SpannableBuilder spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }
}
