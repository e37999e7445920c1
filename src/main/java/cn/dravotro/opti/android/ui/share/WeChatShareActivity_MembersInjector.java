/*
 * Fills two fields of a WeChatShareActivity that already exists: an image loader and a view-model
 * factory. injectMembers takes one value from each provider and passes it to the matching static
 * setter, image loader first. The setters assign the fields directly, so those fields must be
 * visible within this package.
 */
package cn.dravotro.opti.android.ui.share;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeChatShareActivity_MembersInjector implements MembersInjector<WeChatShareActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public WeChatShareActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeChatShareActivity> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new WeChatShareActivity_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeChatShareActivity instance) {
    // The two assignments are independent of each other. If the image loader provider throws, the
    // view-model factory field is left unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(WeChatShareActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(WeChatShareActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
