/*
 * Injects the context that TouchPointViewModel inherits into an instance built elsewhere. Each
 * injectMembers call takes a value from the stored provider and passes it to
 * BaseViewModel_MembersInjector.injectContext, which does the assignment.
 */
package cn.dravotro.opti.android.ui.touchpoint;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouchPointViewModel_MembersInjector implements MembersInjector<TouchPointViewModel> {
  private final Provider<Context> contextProvider;

  public TouchPointViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TouchPointViewModel> create(Provider<Context> contextProvider) {
    return new TouchPointViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TouchPointViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
