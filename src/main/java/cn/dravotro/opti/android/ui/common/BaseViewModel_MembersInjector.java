/*
 * Fills in the context field of a BaseViewModel after it has been built, taking the Context from a
 * Dagger Provider.
 */
package cn.dravotro.opti.android.ui.common;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Context> contextProvider;

  public BaseViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Context> contextProvider) {
    return new BaseViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // The provider is queried again on every call, so each injected instance gets whatever Context
    // the provider returns at that moment.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(BaseViewModel instance, Context context) {
    instance.context = context;
  }
}
