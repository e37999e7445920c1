/*
 * Supplies a LensDetailFragment with an image loader and a view-model factory by pulling one value
 * from each Provider and writing it straight into the fragment's fields. The static inject methods
 * let other Dagger code set a single field without building this injector.
 */
package cn.dravotro.opti.android.ui.lens.detail;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LensDetailFragment_MembersInjector implements MembersInjector<LensDetailFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public LensDetailFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LensDetailFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new LensDetailFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LensDetailFragment instance) {
    // Each provider is asked once per call, so injecting the same fragment twice replaces both
    // fields with whatever the providers return at that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(LensDetailFragment instance, ImageLoader imageLoader) {
    // Assigns the field directly, so the field must be visible from this package, and the value is
    // stored without a null check.
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(
      LensDetailFragment instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
