/*
 * Fills a VisionProfileFragment's view-model factory and image loader fields from two Providers.
 * injectMembers gets one value from each and assigns them in turn through static helpers. The
 * helpers can also be called directly with values the caller already holds.
 */
package cn.dravotro.opti.android.ui.main.profile;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisionProfileFragment_MembersInjector implements MembersInjector<VisionProfileFragment> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public VisionProfileFragment_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VisionProfileFragment> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VisionProfileFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * The view-model factory is set before the image loader. If the second Provider throws, the
   * first field stays set.
   */
  @Override
  public void injectMembers(VisionProfileFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(VisionProfileFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct field assignment needs the fragment's imageLoader field to be non-private, visible
   * within this package.
   */
  public static void injectImageLoader(VisionProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
