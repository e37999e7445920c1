/*
 * Fills the view model factory, image loader and both adapter fields of a HomeFragment from Dagger
 * providers. The providers are stored once. injectMembers then reads them and passes each value to
 * a static setter that assigns the field directly.
 */
package cn.dravotro.opti.android.ui.main.home;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * One provider backs two fields, adapterBrands and adapterThemes.
   */
  private final Provider<RecyclerViewAdapter> adapterBrandsAndAdapterThemesProvider;

  public HomeFragment_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterBrandsAndAdapterThemesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterBrandsAndAdapterThemesProvider = adapterBrandsAndAdapterThemesProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecyclerViewAdapter> adapterBrandsAndAdapterThemesProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, adapterBrandsAndAdapterThemesProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // get is called separately for each adapter field. The two fields hold the same adapter only
    // if the binding behind this provider returns the same object each time; otherwise each gets
    // its own instance.
    injectAdapterBrands(instance, adapterBrandsAndAdapterThemesProvider.get());
    injectAdapterThemes(instance, adapterBrandsAndAdapterThemesProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(HomeFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAdapterBrands(HomeFragment instance, RecyclerViewAdapter adapterBrands) {
    // Assigning straight to the field means it must stay visible to this package, or this setter
    // no longer compiles.
    instance.adapterBrands = adapterBrands;
  }

  public static void injectAdapterThemes(HomeFragment instance, RecyclerViewAdapter adapterThemes) {
    instance.adapterThemes = adapterThemes;
  }
}
