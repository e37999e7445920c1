/*
 * Fills four fields of a FavoritesFragment: image loader, use cases, RecyclerView adapter and
 * view-model factory. Each has its own Provider. injectMembers draws one value per Provider and
 * assigns them through static helpers. The helpers can also be called one at a time with values
 * the caller already holds.
 */
package cn.dravotro.opti.android.ui.main.favorite;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UseCases> useCasesProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public FavoritesFragment_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UseCases> useCasesProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.useCasesProvider = useCasesProvider;
    this.adapterProvider = adapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UseCases> useCasesProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new FavoritesFragment_MembersInjector(imageLoaderProvider, useCasesProvider, adapterProvider, viewModelFactoryProvider);
  }

  /**
   * Fields are set in a fixed order. A Provider that throws leaves the fields before it set and
   * the later ones untouched.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUseCases(instance, useCasesProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field cannot be private. Same-package access is
   * enough here.
   */
  public static void injectImageLoader(FavoritesFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUseCases(FavoritesFragment instance, UseCases useCases) {
    instance.useCases = useCases;
  }

  /**
   * Whether fragments share one adapter or get separate ones depends on what adapterProvider
   * returns, since it is asked once per injection.
   */
  public static void injectAdapter(FavoritesFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
