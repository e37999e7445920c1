/*
 * Fills the viewModelFactory field of an SmsLoginActivity with a BaseViewModelFactory taken from a
 * Provider held by this injector. injectMembers resolves the provider per call and passes the
 * value to the static injectViewModelFactory, so the activity holds a factory with which it can
 * build its view model.
 */
package cn.dravotro.opti.android.ui.login.sms;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsLoginActivity_MembersInjector implements MembersInjector<SmsLoginActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public SmsLoginActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SmsLoginActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new SmsLoginActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SmsLoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SmsLoginActivity instance,
      BaseViewModelFactory viewModelFactory) {
    // A direct field write; the activity must keep viewModelFactory non-private to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
