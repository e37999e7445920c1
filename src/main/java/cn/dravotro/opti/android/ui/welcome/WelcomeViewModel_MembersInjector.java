/*
 * Sets the context on an existing WelcomeViewModel by passing a provider value to the base view
 * model injector, which is the step the factory's newInstance leaves out.
 */
package cn.dravotro.opti.android.ui.welcome;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeViewModel_MembersInjector implements MembersInjector<WelcomeViewModel> {
  private final Provider<Context> contextProvider;

  public WelcomeViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WelcomeViewModel> create(Provider<Context> contextProvider) {
    return new WelcomeViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(WelcomeViewModel instance) {
    // Calling this twice replaces the context with a newly requested provider value.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
