/*
 * Sets only the Context on a FavoritesViewModel that already exists. It delegates to
 * BaseViewModel_MembersInjector, so the field is written the same way as in
 * FavoritesViewModel_Factory.get. The other dependencies arrive through the constructor and are
 * not touched here.
 */
package cn.dravotro.opti.android.ui.favorites;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesViewModel_MembersInjector implements MembersInjector<FavoritesViewModel> {
  private final Provider<Context> contextProvider;

  public FavoritesViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FavoritesViewModel> create(Provider<Context> contextProvider) {
    return new FavoritesViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FavoritesViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
