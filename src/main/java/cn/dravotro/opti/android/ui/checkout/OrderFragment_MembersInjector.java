/*
 * Fills five fields on an OrderFragment for Dagger: the view-model factory, the order intent
 * resolver, the spannable builder, the locale helper and the image loader. The injector keeps one
 * Provider per field. injectMembers asks each Provider for a value in that fixed order and passes
 * it to the matching static setter, which only assigns the field. The setters write the fields
 * directly, so those fields must be visible from this package.
 */
package cn.dravotro.opti.android.ui.checkout;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.android.util.LocaleUtil;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<IntentResolver.OrderIntent> orderIntentResolverProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public OrderFragment_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<IntentResolver.OrderIntent> orderIntentResolverProvider,
      Provider<SpannableBuilder> spannableBuilderProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.orderIntentResolverProvider = orderIntentResolverProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Delegates to the constructor with the same argument order; the five Provider types all differ,
   * so a misordered call does not compile.
   */
  public static MembersInjector<OrderFragment> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<IntentResolver.OrderIntent> orderIntentResolverProvider,
      Provider<SpannableBuilder> spannableBuilderProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new OrderFragment_MembersInjector(viewModelFactoryProvider, orderIntentResolverProvider, spannableBuilderProvider, localeUtilProvider, imageLoaderProvider);
  }

  /**
   * Each call re-queries all five Providers, so repeated injection replaces every field with
   * whatever the Providers return then.
   */
  @Override
  public void injectMembers(OrderFragment instance) {
    // The assignments run one after another with no recovery. If a Provider's get throws, the
    // fields after it stay as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOrderIntentResolver(instance, orderIntentResolverProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each static setter overwrites its field without checking for null. A null from a Provider
   * therefore reaches the fragment as null.
   */
  public static void injectViewModelFactory(OrderFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOrderIntentResolver(OrderFragment instance,
      IntentResolver.OrderIntent orderIntentResolver) {
    instance.orderIntentResolver = orderIntentResolver;
  }

  public static void injectSpannableBuilder(OrderFragment instance,
      SpannableBuilder spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }

  public static void injectLocaleUtil(OrderFragment instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectImageLoader(OrderFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
