/*
 * Fills three fields of an already created QrCodeReadActivity: the view model factory, the image
 * loader and the background scheduler. injectMembers asks each stored provider for a value and
 * hands it to the matching static inject method, which assigns the field directly. The static
 * methods can also be called one at a time with values supplied by the caller. Nothing here
 * constructs the activity.
 */
package cn.dravotro.opti.android.ui.qrcode;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QrCodeReadActivity_MembersInjector implements MembersInjector<QrCodeReadActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  public QrCodeReadActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Scheduler> backgroundSchedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  public static MembersInjector<QrCodeReadActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Scheduler> backgroundSchedulerProvider) {
    return new QrCodeReadActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, backgroundSchedulerProvider);
  }

  /**
   * Fields are set in a fixed order: view model factory, image loader, then scheduler. Each
   * injection assigns all three fields again from the providers.
   */
  @Override
  public void injectMembers(QrCodeReadActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBackgroundScheduler(instance, backgroundSchedulerProvider.get());
  }

  public static void injectViewModelFactory(QrCodeReadActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(QrCodeReadActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like the other setters, this assigns directly, so the activity field must not be private.
   */
  public static void injectBackgroundScheduler(QrCodeReadActivity instance,
      Scheduler backgroundScheduler) {
    instance.backgroundScheduler = backgroundScheduler;
  }
}
