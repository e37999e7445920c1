/*
 * Applies the Context that LensSelectionViewModel receives after construction, through
 * BaseViewModel_MembersInjector.injectContext, the same step LensSelectionViewModel_Factory.get()
 * performs once it has built the view model.
 */
package cn.dravotro.opti.android.ui.lens;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LensSelectionViewModel_MembersInjector implements MembersInjector<LensSelectionViewModel> {
  private final Provider<Context> contextProvider;

  public LensSelectionViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LensSelectionViewModel> create(Provider<Context> contextProvider) {
    return new LensSelectionViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LensSelectionViewModel instance) {
    // Asks the provider for a context on each call and passes it to this instance only.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
