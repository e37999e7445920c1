/*
 * Sets the view model factory and the list adapter on an ExtendedVisionProfileFragment, taking
 * each value from its Provider at the moment injectMembers runs. The static inject methods write
 * straight into the fragment's fields, so those fields must stay visible to this package.
 * injectMembers simply calls them in a fixed order.
 */
package cn.dravotro.opti.android.ui.main.profile.extended;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedVisionProfileFragment_MembersInjector implements MembersInjector<ExtendedVisionProfileFragment> {
  /**
   * Resolved again on each injectMembers call, so the provider's own scoping decides whether
   * fragments share one factory.
   */
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public ExtendedVisionProfileFragment_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExtendedVisionProfileFragment> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new ExtendedVisionProfileFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExtendedVisionProfileFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(ExtendedVisionProfileFragment instance,
      BaseViewModelFactory viewModelFactory) {
    // No null check is made; whatever the provider returned is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ExtendedVisionProfileFragment instance,
      RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
