/*
 * Fills the view model factory, image loader and Ar fields of an existing FrameListFragment.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes
 * the field directly, so those fields must be reachable from this package.
 */
package cn.dravotro.opti.android.ui.main.framelist;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.ar.Ar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameListFragment_MembersInjector implements MembersInjector<FrameListFragment> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Ar> arProvider;

  public FrameListFragment_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Ar> arProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.arProvider = arProvider;
  }

  /**
   * Stores the providers only; no value is requested until injectMembers runs.
   */
  public static MembersInjector<FrameListFragment> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Ar> arProvider) {
    return new FrameListFragment_MembersInjector(
        viewModelFactoryProvider, imageLoaderProvider, arProvider);
  }

  /**
   * The providers are queried once each per call, in the order factory, image loader, Ar.
   */
  @Override
  public void injectMembers(FrameListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAr(instance, arProvider.get());
  }

  public static void injectViewModelFactory(
      FrameListFragment instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(
      FrameListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Plain field assignment with no check, so a null argument is stored as is.
   */
  public static void injectAr(FrameListFragment instance, Ar ar) {
    instance.ar = ar;
  }
}
