/*
 * Sets five fields on an existing FrameDetailsActivity from four providers: view-model factory,
 * image loader, a single RecyclerViewAdapter provider, and Ar. That one adapter provider feeds
 * both the materials adapter and the after-services adapter, and injectMembers calls its get()
 * once for each field. Each field is written by a public static setter that assigns it directly.
 */
package cn.dravotro.opti.android.ui.framedetails;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.ar.Ar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameDetailsActivity_MembersInjector implements MembersInjector<FrameDetailsActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * This provider is shared by two fields. Whether they receive one adapter object or two separate
   * ones depends on how this provider's binding returns values, not on this class.
   */
  private final Provider<RecyclerViewAdapter> adapterAfterServicesAndAdapterMaterialsProvider;

  private final Provider<Ar> arProvider;

  public FrameDetailsActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterAfterServicesAndAdapterMaterialsProvider,
      Provider<Ar> arProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterAfterServicesAndAdapterMaterialsProvider = adapterAfterServicesAndAdapterMaterialsProvider;
    this.arProvider = arProvider;
  }

  public static MembersInjector<FrameDetailsActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterAfterServicesAndAdapterMaterialsProvider,
      Provider<Ar> arProvider) {
    return new FrameDetailsActivity_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, adapterAfterServicesAndAdapterMaterialsProvider, arProvider);
  }

  @Override
  public void injectMembers(FrameDetailsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // The materials adapter is set before the after-services adapter, each from its own get()
    // call. If both calls return the same object, both fields point to one adapter, so data set
    // through one is seen through the other.
    injectAdapterMaterials(instance, adapterAfterServicesAndAdapterMaterialsProvider.get());
    injectAdapterAfterServices(instance, adapterAfterServicesAndAdapterMaterialsProvider.get());
    injectAr(instance, arProvider.get());
  }

  public static void injectViewModelFactory(FrameDetailsActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(FrameDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAdapterMaterials(FrameDetailsActivity instance,
      RecyclerViewAdapter adapterMaterials) {
    instance.adapterMaterials = adapterMaterials;
  }

  public static void injectAdapterAfterServices(FrameDetailsActivity instance,
      RecyclerViewAdapter adapterAfterServices) {
    instance.adapterAfterServices = adapterAfterServices;
  }

  public static void injectAr(FrameDetailsActivity instance, Ar ar) {
    instance.ar = ar;
  }
}
