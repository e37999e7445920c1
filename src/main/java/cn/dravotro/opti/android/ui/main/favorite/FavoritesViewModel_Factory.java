/*
 * Hands out FavoritesViewModel instances, which take no constructor arguments, through one
 * stateless shared factory.
 */
package cn.dravotro.opti.android.ui.main.favorite;

import dagger.internal.Factory;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * One instance is enough because the factory holds no Providers or other state.
   */
  private static final FavoritesViewModel_Factory INSTANCE = new FavoritesViewModel_Factory();

  @Override
  public FavoritesViewModel get() {
    return new FavoritesViewModel();
  }

  public static FavoritesViewModel_Factory create() {
    return INSTANCE;
  }

  public static FavoritesViewModel newInstance() {
    return new FavoritesViewModel();
  }
}
