/*
 * Fills three injectable fields of a ShippingActivity: the view model factory, the image loader
 * and the address list adapter. The constructor or create stores one provider per field, and
 * injectMembers takes a value from each and hands it to the matching static setter in the order
 * factory, loader, adapter. The setters assign the activity's fields directly, so those fields
 * must be visible within this package.
 */
package cn.dravotro.opti.android.ui.checkout.shipping;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingActivity_MembersInjector implements MembersInjector<ShippingActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Typed as the general RecyclerViewAdapter, so which adapter the activity receives for addresses
   * is decided by the provider's binding, not here.
   */
  private final Provider<RecyclerViewAdapter> adapterAddressProvider;

  public ShippingActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterAddressProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterAddressProvider = adapterAddressProvider;
  }

  public static MembersInjector<ShippingActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterAddressProvider) {
    return new ShippingActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, adapterAddressProvider);
  }

  @Override
  public void injectMembers(ShippingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Last of the three assignments; each setter touches only its own field, so their order does
    // not change the result.
    injectAdapterAddress(instance, adapterAddressProvider.get());
  }

  public static void injectViewModelFactory(ShippingActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(ShippingActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAdapterAddress(ShippingActivity instance,
      RecyclerViewAdapter adapterAddress) {
    instance.adapterAddress = adapterAddress;
  }
}
