/*
 * Injects the inherited context into an existing VirtualTryOnViewModel. The provider stored at
 * construction is asked for a value on each injectMembers call, and
 * BaseViewModel_MembersInjector.injectContext performs the assignment.
 */
package cn.dravotro.opti.android.ui.virtualtryon;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualTryOnViewModel_MembersInjector implements MembersInjector<VirtualTryOnViewModel> {
  private final Provider<Context> contextProvider;

  public VirtualTryOnViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VirtualTryOnViewModel> create(Provider<Context> contextProvider) {
    return new VirtualTryOnViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(VirtualTryOnViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
