/*
 * Sets two fields on a DetailReportActivity from Dagger providers. injectMembers fetches the
 * view-model factory and the RecyclerView adapter and passes each to its own static setter, which
 * assigns the field directly.
 */
package cn.dravotro.opti.android.ui.detailreport;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailReportActivity_MembersInjector implements MembersInjector<DetailReportActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public DetailReportActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DetailReportActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new DetailReportActivity_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DetailReportActivity instance) {
    // The factory is assigned before the adapter. Each setter writes one independent field, so the
    // order only decides which provider is queried first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(DetailReportActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field with no null check, so a null adapter from the provider is stored as is.
   */
  public static void injectAdapter(DetailReportActivity instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
