/*
 * Fills the two injectable fields of a PurchaseConfirmationActivity, the view model factory and
 * the image loader, from providers stored by the constructor or create. injectMembers takes one
 * value from each provider and passes it to the matching static setter. Other code can also call a
 * setter directly to set a single field.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConfirmationActivity_MembersInjector implements MembersInjector<PurchaseConfirmationActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PurchaseConfirmationActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PurchaseConfirmationActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PurchaseConfirmationActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmationActivity instance) {
    // Each call asks both providers again, so whether two activities share one factory or one
    // loader depends on how those providers are bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(PurchaseConfirmationActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PurchaseConfirmationActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
