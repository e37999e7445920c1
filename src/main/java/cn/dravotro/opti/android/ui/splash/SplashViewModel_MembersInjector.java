/*
 * Sets the base view model's Context on a SplashViewModel that already exists, by calling the
 * shared base injector's static setter with a value from the provider. It touches only that field,
 * which is the same step SplashViewModel_Factory performs after constructing an instance.
 */
package cn.dravotro.opti.android.ui.splash;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<Context> contextProvider;

  public SplashViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SplashViewModel> create(Provider<Context> contextProvider) {
    return new SplashViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
