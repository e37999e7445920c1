/*
 * Sets the view-model factory field of a VerificationActivity from a Provider. injectMembers takes
 * one factory from the Provider on each call and passes it to the static helper, which other code
 * can also call directly with a factory it already holds.
 */
package cn.dravotro.opti.android.ui.login.verification;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationActivity_MembersInjector implements MembersInjector<VerificationActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public VerificationActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerificationActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new VerificationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerificationActivity instance) {
    // get() runs on every injection, so whether two activities end up with the same factory is up
    // to the Provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VerificationActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must not be private; package-level visibility is
    // enough because this class shares the activity's package.
    instance.viewModelFactory = viewModelFactory;
  }
}
