/*
 * Fills three fields of an existing FrameColorConfirmFragment. The constructor keeps one provider
 * each for the image loader, the view-model factory and the adapter. injectMembers takes one value
 * from each and passes it to the matching static setter, which assigns the fragment's field
 * directly. The setters are public and static, so a single field can be set without the providers.
 */
package cn.dravotro.opti.android.ui.framedetails;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameColorConfirmFragment_MembersInjector implements MembersInjector<FrameColorConfirmFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public FrameColorConfirmFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FrameColorConfirmFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new FrameColorConfirmFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider, adapterProvider);
  }

  /**
   * Fields are assigned in this order: image loader, view-model factory, adapter. If a provider
   * throws, the fields before it are already set and the rest keep their earlier values.
   */
  @Override
  public void injectMembers(FrameColorConfirmFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectImageLoader(FrameColorConfirmFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(FrameColorConfirmFragment instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(FrameColorConfirmFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
