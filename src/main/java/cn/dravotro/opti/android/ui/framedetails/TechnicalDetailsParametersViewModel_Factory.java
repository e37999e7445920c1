/*
 * Produces TechnicalDetailsParametersViewModel objects, whose constructor takes no arguments, so
 * this factory holds no providers and create() returns one shared INSTANCE.
 */
package cn.dravotro.opti.android.ui.framedetails;

import dagger.internal.Factory;

public final class TechnicalDetailsParametersViewModel_Factory implements Factory<TechnicalDetailsParametersViewModel> {
  private static final TechnicalDetailsParametersViewModel_Factory INSTANCE = new TechnicalDetailsParametersViewModel_Factory();

  @Override
  public TechnicalDetailsParametersViewModel get() {
    return new TechnicalDetailsParametersViewModel();
  }

  public static TechnicalDetailsParametersViewModel_Factory create() {
    return INSTANCE;
  }

  public static TechnicalDetailsParametersViewModel newInstance() {
    return new TechnicalDetailsParametersViewModel();
  }
}
