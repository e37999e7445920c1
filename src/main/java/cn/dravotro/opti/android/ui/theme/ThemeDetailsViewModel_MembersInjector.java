/*
 * Sets the context that ThemeDetailsViewModel inherits on an instance created elsewhere. Each
 * injectMembers call takes a fresh value from the stored provider and delegates the assignment to
 * BaseViewModel_MembersInjector.injectContext.
 */
package cn.dravotro.opti.android.ui.theme;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailsViewModel_MembersInjector implements MembersInjector<ThemeDetailsViewModel> {
  private final Provider<Context> contextProvider;

  public ThemeDetailsViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ThemeDetailsViewModel> create(Provider<Context> contextProvider) {
    return new ThemeDetailsViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ThemeDetailsViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
