/*
 * Fills the viewModelFactory and imageLoader fields of a constructed WelcomeActivity from Dagger
 * providers, in the same way as the QR code activity's injector. injectMembers reads each provider
 * once per call and passes the values to static setters, which can also be used directly.
 */
package cn.dravotro.opti.android.ui.welcome;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public WelcomeActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new WelcomeActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The view model factory is set before the image loader, and neither setter depends on the
    // other.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(
      WelcomeActivity instance, BaseViewModelFactory viewModelFactory) {
    // A direct field write from another class, so the field cannot be private, and a second call
    // replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(
      WelcomeActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
