/*
 * Fills the viewModel field of a PrescriptionView after construction. The view model comes from a
 * Provider held since this injector was built. injectMembers asks the provider once per call and
 * hands the result to the static injectViewModel, which performs the assignment and can be used
 * alone.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrescriptionView_MembersInjector implements MembersInjector<PrescriptionView> {
  private final Provider<PrescriptionViewModel> viewModelProvider;

  public PrescriptionView_MembersInjector(Provider<PrescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrescriptionView> create(
      Provider<PrescriptionViewModel> viewModelProvider) {
    return new PrescriptionView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PrescriptionView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PrescriptionView instance, PrescriptionViewModel viewModel) {
    // The assignment needs viewModel to be reachable from this package. Calling injection twice on
    // one view replaces the earlier model.
    instance.viewModel = viewModel;
  }
}
