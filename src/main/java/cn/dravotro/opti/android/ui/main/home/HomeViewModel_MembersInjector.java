/*
 * Sets the context of an existing HomeViewModel by passing the stored provider's value to
 * BaseViewModel_MembersInjector on each injectMembers call. The provider is read afresh every
 * time, so repeated injection may hand over a different object.
 */
package cn.dravotro.opti.android.ui.main.home;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<Context> contextProvider;

  public HomeViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<Context> contextProvider) {
    return new HomeViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
