/*
 * Fills the two injectable fields of an existing MeFragment: injectMembers takes one value from
 * each stored provider and hands it to a static setter that writes the field directly, and either
 * setter can also be called alone to set a single field.
 */
package cn.dravotro.opti.android.ui.main.me;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public MeFragment_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MeFragment> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MeFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Each call asks both providers again, the view model factory first and then the image loader.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(MeFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(MeFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
