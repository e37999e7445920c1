/*
 * Fills the viewModel field of a TechnicalDetailsParametersView from a Provider given at
 * construction. injectMembers resolves the provider on every call and passes the result to the
 * static injectViewModel. Because the field is assigned outside the view's constructor, the view
 * cannot rely on it being set until injection has run.
 */
package cn.dravotro.opti.android.ui.framedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnicalDetailsParametersView_MembersInjector implements MembersInjector<TechnicalDetailsParametersView> {
  private final Provider<TechnicalDetailsParametersViewModel> viewModelProvider;

  public TechnicalDetailsParametersView_MembersInjector(
      Provider<TechnicalDetailsParametersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TechnicalDetailsParametersView> create(
      Provider<TechnicalDetailsParametersViewModel> viewModelProvider) {
    return new TechnicalDetailsParametersView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TechnicalDetailsParametersView instance) {
    // Each injection draws a fresh value from the provider, so whether views share a view model
    // depends on how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TechnicalDetailsParametersView instance,
      TechnicalDetailsParametersViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
