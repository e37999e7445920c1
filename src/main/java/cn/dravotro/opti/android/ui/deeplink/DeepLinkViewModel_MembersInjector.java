/*
 * Fills the Context field of an existing DeepLinkViewModel, the only member this injector handles.
 * On each injectMembers call it takes a fresh value from the provider and delegates the write to
 * BaseViewModel_MembersInjector.injectContext.
 */
package cn.dravotro.opti.android.ui.deeplink;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkViewModel_MembersInjector implements MembersInjector<DeepLinkViewModel> {
  private final Provider<Context> contextProvider;

  public DeepLinkViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DeepLinkViewModel> create(Provider<Context> contextProvider) {
    return new DeepLinkViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DeepLinkViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
