/*
 * Fills three fields of an existing QuizActivity: the view model factory, the recycler view
 * adapter and the image loader. injectMembers fetches one value from each stored provider and
 * passes it to the matching static method, which assigns the field directly. These static methods
 * can also be called on their own with caller-chosen values. Nothing here constructs the activity.
 */
package cn.dravotro.opti.android.ui.quiz;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public QuizActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<QuizActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new QuizActivity_MembersInjector(viewModelFactoryProvider, adapterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    // Fields are assigned in a fixed order: factory, adapter, then image loader. Each call to
    // injectMembers sets all three again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(QuizActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct assignment from this same-package class requires the adapter field to be non-private.
   */
  public static void injectAdapter(QuizActivity instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectImageLoader(QuizActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
