/*
 * Fills five fields of a RecommendationsFragment: an image loader, the use cases, a list adapter,
 * the ARCore install helper and the view model factory. injectMembers takes one value from each
 * provider per call and passes it to a matching static inject method, which assigns the field
 * directly, so those fields must stay reachable from this package. The assignments run in a fixed
 * order, but none reads another field, so the order only matters if a provider has side effects.
 */
package cn.dravotro.opti.android.ui.main.recommendations;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import com.google.ar.core.ArCoreApk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationsFragment_MembersInjector implements MembersInjector<RecommendationsFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UseCases> useCasesProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  /**
   * ArCoreApk comes from the ARCore library; the fragment receives whatever instance this provider
   * supplies, shared or not depending on the provider's scope.
   */
  private final Provider<ArCoreApk> arCoreApkProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public RecommendationsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<UseCases> useCasesProvider, Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ArCoreApk> arCoreApkProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.useCasesProvider = useCasesProvider;
    this.adapterProvider = adapterProvider;
    this.arCoreApkProvider = arCoreApkProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecommendationsFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<UseCases> useCasesProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<ArCoreApk> arCoreApkProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new RecommendationsFragment_MembersInjector(imageLoaderProvider, useCasesProvider, adapterProvider, arCoreApkProvider, viewModelFactoryProvider);
  }

  /**
   * Works on an existing fragment rather than creating one, so its fields receive these values
   * only when this method is called.
   */
  @Override
  public void injectMembers(RecommendationsFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUseCases(instance, useCasesProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectArCoreApk(instance, arCoreApkProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(RecommendationsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUseCases(RecommendationsFragment instance, UseCases useCases) {
    instance.useCases = useCases;
  }

  public static void injectAdapter(RecommendationsFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectArCoreApk(RecommendationsFragment instance, ArCoreApk arCoreApk) {
    instance.arCoreApk = arCoreApk;
  }

  public static void injectViewModelFactory(RecommendationsFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
