/*
 * Fills the four injectable fields of an existing VirtualTryOnActivity: view-model factory, list
 * adapter, image loader and page helper. injectMembers pulls one value from each stored provider
 * and hands it to the matching static setter, in that order. Each setter assigns the activity's
 * field directly, so those fields must stay reachable from this package.
 */
package cn.dravotro.opti.android.ui.virtualtryon;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewPageHelper;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualTryOnActivity_MembersInjector implements MembersInjector<VirtualTryOnActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RecyclerViewPageHelper> recyclerViewPageHelperProvider;

  public VirtualTryOnActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewPageHelper> recyclerViewPageHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.recyclerViewPageHelperProvider = recyclerViewPageHelperProvider;
  }

  public static MembersInjector<VirtualTryOnActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewPageHelper> recyclerViewPageHelperProvider) {
    return new VirtualTryOnActivity_MembersInjector(viewModelFactoryProvider, adapterProvider, imageLoaderProvider, recyclerViewPageHelperProvider);
  }

  /**
   * Every call asks all four providers again, so whether new adapter or helper objects come back
   * depends on how their providers are bound.
   */
  @Override
  public void injectMembers(VirtualTryOnActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRecyclerViewPageHelper(instance, recyclerViewPageHelperProvider.get());
  }

  public static void injectViewModelFactory(VirtualTryOnActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The static setters can be called alone, for example to place a prepared adapter without any
   * provider, and none of them checks for null.
   */
  public static void injectAdapter(VirtualTryOnActivity instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectImageLoader(VirtualTryOnActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Runs last in injectMembers, so the factory, adapter and image loader are already set when it
   * runs, though the setter itself reads none of them.
   */
  public static void injectRecyclerViewPageHelper(VirtualTryOnActivity instance,
      RecyclerViewPageHelper recyclerViewPageHelper) {
    instance.recyclerViewPageHelper = recyclerViewPageHelper;
  }
}
