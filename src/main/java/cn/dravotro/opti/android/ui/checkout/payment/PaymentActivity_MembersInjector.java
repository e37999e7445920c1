/*
 * Fills the three injectable fields of a payment activity: its view-model factory, its image
 * loader and its spannable builder. injectMembers pulls one value from each provider per call, in
 * that order, and passes it to a static setter that assigns the field directly, so the fields must
 * stay reachable from this package. A static setter can also be called on its own to set just one
 * field.
 */
package cn.dravotro.opti.android.ui.checkout.payment;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.android.util.SpannableBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SpannableBuilder> spannableBuilderProvider;

  public PaymentActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SpannableBuilder> spannableBuilderProvider) {
    return new PaymentActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, spannableBuilderProvider);
  }

  /**
   * Call this before the activity reads any of the three fields. If a provider throws, the
   * sequence stops there: the earlier fields are already assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(PaymentActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSpannableBuilder(instance, spannableBuilderProvider.get());
  }

  public static void injectViewModelFactory(PaymentActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PaymentActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSpannableBuilder(PaymentActivity instance,
      SpannableBuilder spannableBuilder) {
    instance.spannableBuilder = spannableBuilder;
  }
}
