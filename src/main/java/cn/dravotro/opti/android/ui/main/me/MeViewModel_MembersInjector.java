/*
 * Sets the context field on an MeViewModel that already exists, using the same injectContext
 * helper the factory calls after construction; each injectMembers call asks the provider for a
 * value again.
 */
package cn.dravotro.opti.android.ui.main.me;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeViewModel_MembersInjector implements MembersInjector<MeViewModel> {
  private final Provider<Context> contextProvider;

  public MeViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MeViewModel> create(Provider<Context> contextProvider) {
    return new MeViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MeViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
