/*
 * Sets only the context of an existing MainViewModel, delegating the assignment to the
 * BaseViewModel injector, and queries the context provider once per injectMembers call. This is
 * the step that newInstance in the factory leaves out.
 */
package cn.dravotro.opti.android.ui.main;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Context> contextProvider;

  public MainViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<Context> contextProvider) {
    return new MainViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
