/*
 * Sets the Context field of the base view model on an existing LensDetailViewModel, delegating to
 * BaseViewModel_MembersInjector so the base class's field is written in one place.
 */
package cn.dravotro.opti.android.ui.lens.detail;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LensDetailViewModel_MembersInjector implements MembersInjector<LensDetailViewModel> {
  private final Provider<Context> contextProvider;

  public LensDetailViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LensDetailViewModel> create(Provider<Context> contextProvider) {
    return new LensDetailViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LensDetailViewModel instance) {
    // Reads a context from the provider on every call and overwrites any earlier value.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
