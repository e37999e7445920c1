/*
 * Fills the injectable fields of an OrdersActivity that already exists. injectMembers resolves one
 * ImageLoader, one BaseViewModelFactory and one RecyclerViewAdapter from the stored providers and
 * assigns them in that order. The static per-field methods let callers set a single field from a
 * value they already hold.
 */
package cn.dravotro.opti.android.ui.orders;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public OrdersActivity_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new OrdersActivity_MembersInjector(
        imageLoaderProvider, viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // Each provider is asked once per injectMembers call, so injecting two activities resolves
    // each dependency twice. Any scoping or sharing is decided by the providers.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so OrdersActivity.imageLoader must
   * stay visible within this package. Making it private would break this assignment.
   */
  public static void injectImageLoader(OrdersActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(OrdersActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other inject methods, this assigns whatever it is given, with no check for null.
   */
  public static void injectAdapter(OrdersActivity instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
