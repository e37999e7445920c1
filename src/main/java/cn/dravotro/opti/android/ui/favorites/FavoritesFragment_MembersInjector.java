/*
 * Sets five dependencies on a FavoritesFragment that already exists. The constructor stores one
 * Provider per dependency, and injectMembers takes a value from each provider and hands it to a
 * static setter that writes the fragment's field directly. The static setters can also be called
 * on their own, for example to set a single field in a test. The fragment's fields must stay
 * visible to this package, because they are assigned without accessors.
 */
package cn.dravotro.opti.android.ui.favorites;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;
import cn.dravotro.opti.ar.Ar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UseCases> useCasesProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Ar> arProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public FavoritesFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<UseCases> useCasesProvider, Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Ar> arProvider, Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.useCasesProvider = useCasesProvider;
    this.adapterProvider = adapterProvider;
    this.arProvider = arProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<UseCases> useCasesProvider, Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Ar> arProvider, Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new FavoritesFragment_MembersInjector(imageLoaderProvider, useCasesProvider, adapterProvider, arProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same fragment twice
   * overwrites each field with whatever the provider returns at that moment. Fields are set in
   * this order: image loader, use cases, adapter, Ar, view-model factory. No setter reads another
   * field, so the order matters only if a provider throws: the earlier fields are then set and the
   * later ones are left untouched.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUseCases(instance, useCasesProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAr(instance, arProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(FavoritesFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUseCases(FavoritesFragment instance, UseCases useCases) {
    instance.useCases = useCases;
  }

  public static void injectAdapter(FavoritesFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAr(FavoritesFragment instance, Ar ar) {
    instance.ar = ar;
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
