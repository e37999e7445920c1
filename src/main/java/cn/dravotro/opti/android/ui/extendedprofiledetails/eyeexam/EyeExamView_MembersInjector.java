/*
 * Fills the viewModel field of an EyeExamView that already exists, using a Provider captured at
 * construction. injectMembers takes one view model from the provider per call and passes it to the
 * static injectViewModel, which can also be called with a ready view model.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EyeExamView_MembersInjector implements MembersInjector<EyeExamView> {
  private final Provider<EyeExamViewModel> viewModelProvider;

  public EyeExamView_MembersInjector(Provider<EyeExamViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EyeExamView> create(
      Provider<EyeExamViewModel> viewModelProvider) {
    return new EyeExamView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EyeExamView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EyeExamView instance, EyeExamViewModel viewModel) {
    // This is a direct field write, so viewModel must stay visible to this package; making it
    // private breaks this line.
    instance.viewModel = viewModel;
  }
}
