/*
 * Gives a StartLoginActivity its viewModelFactory field after the activity exists. The activity
 * receives a BaseViewModelFactory rather than a view model, so it can create its view model later.
 * injectMembers resolves the provider once per call and delegates to the static
 * injectViewModelFactory, which does the field write.
 */
package cn.dravotro.opti.android.ui.login;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartLoginActivity_MembersInjector implements MembersInjector<StartLoginActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public StartLoginActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartLoginActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new StartLoginActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartLoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartLoginActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // The field must be visible to this package for this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
