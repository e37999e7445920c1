/*
 * Fills the two injectable fields of an address detail activity, its view-model factory and its
 * image loader, from providers held since construction. injectMembers pulls one value from each
 * provider per call and hands it to a static setter, which assigns the field directly, so those
 * fields must stay reachable from this package.
 */
package cn.dravotro.opti.android.ui.checkout.address;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivity_MembersInjector implements MembersInjector<AddressDetailActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AddressDetailActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AddressDetailActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AddressDetailActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * Call this before the activity reads either field, since this class sets neither of them until
   * this method runs.
   */
  @Override
  public void injectMembers(AddressDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(AddressDetailActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(AddressDetailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
