/*
 * Fills the injected fields of an OrderActivity: injectMembers takes a BaseViewModelFactory and an
 * ImageLoader from its providers and writes them into the activity's viewModelFactory and
 * imageLoader fields through two static setters. The activity must already exist, since injection
 * only assigns fields and constructs nothing.
 */
package cn.dravotro.opti.android.ui.checkout;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public OrderActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new OrderActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // The view-model factory is set before the image loader, and each provider is queried once per
    // injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(OrderActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // The field is written directly, so viewModelFactory must not be private and must be reachable
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(OrderActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
