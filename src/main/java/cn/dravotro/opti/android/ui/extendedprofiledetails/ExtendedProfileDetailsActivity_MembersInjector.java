/*
 * Completes an ExtendedProfileDetailsActivity after construction by assigning its viewModelFactory
 * and adapter fields. injectMembers fetches one BaseViewModelFactory and one RecyclerViewAdapter
 * from the providers given to create, then routes each through a static setter that can also be
 * called on its own with an already built value.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedProfileDetailsActivity_MembersInjector implements MembersInjector<ExtendedProfileDetailsActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public ExtendedProfileDetailsActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExtendedProfileDetailsActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new ExtendedProfileDetailsActivity_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExtendedProfileDetailsActivity instance) {
    // Order is fixed: the view-model factory first, then the adapter; both fields are set before
    // injectMembers returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(ExtendedProfileDetailsActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the activity's viewModelFactory must stay accessible from
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ExtendedProfileDetailsActivity instance,
      RecyclerViewAdapter adapter) {
    // The adapter is whatever adapterProvider returned for this call; if that provider is
    // unscoped, each activity gets its own adapter.
    instance.adapter = adapter;
  }
}
