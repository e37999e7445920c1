/*
 * Fills the view-model factory field of an already built ProfileDetailsActivity from a Dagger
 * Provider. Each injectMembers call fetches one value and passes it to the static
 * injectViewModelFactory, which writes the field directly.
 */
package cn.dravotro.opti.android.ui.profiledetails;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsActivity_MembersInjector implements MembersInjector<ProfileDetailsActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public ProfileDetailsActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileDetailsActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new ProfileDetailsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsActivity instance) {
    // Each call asks the provider again, so whether activities share one factory depends on how
    // the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProfileDetailsActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
