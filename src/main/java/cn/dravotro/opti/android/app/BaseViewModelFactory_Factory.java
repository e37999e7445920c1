/*
 * Supplies BaseViewModelFactory to Dagger from a map that links each ViewModel class to a provider
 * for it. The map is fetched from creatorsProvider when get() runs, not when the factory is built.
 */
package cn.dravotro.opti.android.app;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class BaseViewModelFactory_Factory implements Factory<BaseViewModelFactory> {
  /**
   * The map's values stay Providers, so the map holds ways to make each view model rather than
   * built view models.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public BaseViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public BaseViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static BaseViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new BaseViewModelFactory_Factory(creatorsProvider);
  }

  public static BaseViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new BaseViewModelFactory(creators);
  }
}
