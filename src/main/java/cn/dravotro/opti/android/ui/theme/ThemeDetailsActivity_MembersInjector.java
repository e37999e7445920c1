/*
 * Fills the injectable fields of a ThemeDetailsActivity that already exists. injectMembers pulls
 * one view-model factory and one image loader from the providers stored at construction. It hands
 * each to a static setter, which writes the activity's field directly.
 */
package cn.dravotro.opti.android.ui.theme;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailsActivity_MembersInjector implements MembersInjector<ThemeDetailsActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ThemeDetailsActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ThemeDetailsActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ThemeDetailsActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * Each call asks both providers again, so injecting twice may give different objects, depending
   * on how the providers are bound. The factory is always set before the image loader.
   */
  @Override
  public void injectMembers(ThemeDetailsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(ThemeDetailsActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(ThemeDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
