/*
 * Fills the four injectable fields of a RecommendationFilterActivity from Dagger providers. The
 * constructor or create stores the providers once. Later, injectMembers pulls one value from each
 * provider and passes it to a static setter that assigns the field directly. Each static setter
 * can also be called on its own to set a single field.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationFilterActivity_MembersInjector implements MembersInjector<RecommendationFilterActivity> {
  /**
   * Held for the injector's lifetime and queried again on every injectMembers call, so each
   * injection takes whatever the binding returns at that moment.
   */
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public RecommendationFilterActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<RecommendationFilterActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new RecommendationFilterActivity_MembersInjector(viewModelFactoryProvider, adapterProvider, imageLoaderProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(RecommendationFilterActivity instance) {
    // Fields are set in a fixed order: view model factory, adapter, image loader, layout manager.
    // If a provider's get throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  public static void injectViewModelFactory(RecommendationFilterActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // Direct field assignment needs the activity's field to be reachable from this package; making
    // it private would stop this line compiling.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(RecommendationFilterActivity instance,
      RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectImageLoader(RecommendationFilterActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLayoutManager(RecommendationFilterActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
