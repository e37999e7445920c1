/*
 * Fills the localeUtil and spannableBuilder fields of a PriceView that already exists, taking the
 * values from two Providers stored when the injector is built. injectMembers pulls one value from
 * each provider on every call and passes each to a static setter. A caller that already holds the
 * objects can call those setters directly, without any providers.
 */
package cn.dravotro.opti.android.ui.common;

import cn.dravotro.opti.android.util.LocaleUtil;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PriceView_MembersInjector implements MembersInjector<PriceView> {
  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  public PriceView_MembersInjector(Provider<LocaleUtil> localeUtilProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    this.localeUtilProvider = localeUtilProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
  }

  public static MembersInjector<PriceView> create(Provider<LocaleUtil> localeUtilProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    return new PriceView_MembersInjector(localeUtilProvider, spannableBuilderProvider);
  }

  @Override
  public void injectMembers(PriceView instance) {
    // Each call asks both providers again, so whether two PriceViews share one LocaleUtil depends
    // on how that provider is scoped, not on anything in this class.
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
  }

  public static void injectLocaleUtil(PriceView instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectSpannableBuilder(PriceView instance,
      SpannableBuilder spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }
}
