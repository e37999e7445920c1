/*
 * Fills five fields of OrderDetailActivity: the view-model factory, image loader, locale helper,
 * spannable builder and coupon adapter. Each field has its own provider, stored by the constructor
 * or create, and its own static setter that assigns the field directly. injectMembers reads all
 * five providers in a fixed order and passes each value to its setter, while the static setters
 * let a caller set one field from a ready value without any provider.
 */
package cn.dravotro.opti.android.ui.orders.detail;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.android.util.LocaleUtil;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  private final Provider<RecyclerViewAdapter> couponAdapterProvider;


  /**
   * The five providers have different declared types, so swapping two arguments here fails to
   * compile unless one type is assignable to the other.
   */
  public OrderDetailActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
                                             Provider<ImageLoader> imageLoaderProvider,
                                             Provider<LocaleUtil> localeUtilProvider,
                                             Provider<SpannableBuilder> spannableBuilderProvider,
                                             Provider<RecyclerViewAdapter> couponAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.couponAdapterProvider = couponAdapterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
          Provider<BaseViewModelFactory> viewModelFactoryProvider,
          Provider<ImageLoader> imageLoaderProvider,
          Provider<LocaleUtil> localeUtilProvider,
          Provider<SpannableBuilder> spannableBuilderProvider,
          Provider<RecyclerViewAdapter> couponAdapterProvider) {
    return new OrderDetailActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, localeUtilProvider, spannableBuilderProvider, couponAdapterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Each provider is read once per call in this order; if one throws, the fields before it are
    // already set and the ones after it stay as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
    injectCouponAdapter(instance, couponAdapterProvider.get());
  }

  public static void injectViewModelFactory(OrderDetailActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(OrderDetailActivity instance,
                                       ImageLoader imageLoader) {
      instance.imageLoader = imageLoader;
  }

  public static void injectLocaleUtil(OrderDetailActivity instance,
                                      LocaleUtil localeUtil) {
      instance.localeUtil = localeUtil;
  }

  public static void injectSpannableBuilder(OrderDetailActivity instance,
                                            SpannableBuilder spannableBuilder) {
      instance.spannableBuilder = spannableBuilder;
  }

  /**
   * The parameter is named adapter, but the value lands in couponAdapter, which is the field name
   * OrderDetailActivity must declare.
   */
  public static void injectCouponAdapter(OrderDetailActivity instance,
                                          RecyclerViewAdapter adapter) {
      instance.couponAdapter = adapter;
  }
}
