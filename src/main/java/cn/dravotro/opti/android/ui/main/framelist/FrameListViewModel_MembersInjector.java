/*
 * Sets only the context of an existing FrameListViewModel by delegating to the BaseViewModel
 * injector, querying the context provider once per injectMembers call. It covers the step that
 * newInstance in the factory does not perform.
 */
package cn.dravotro.opti.android.ui.main.framelist;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameListViewModel_MembersInjector implements MembersInjector<FrameListViewModel> {
  private final Provider<Context> contextProvider;

  public FrameListViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FrameListViewModel> create(Provider<Context> contextProvider) {
    return new FrameListViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FrameListViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
