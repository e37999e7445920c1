/*
 * Sets the base view model's Context on an already built LoginViewModel by delegating to
 * BaseViewModel_MembersInjector, the same step the login factory performs after construction.
 */
package cn.dravotro.opti.android.ui.login;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Context> contextProvider;

  public LoginViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<Context> contextProvider) {
    return new LoginViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Reads a new provider value on each call and replaces any context set before.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
