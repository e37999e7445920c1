/*
 * Writes a BaseViewModelFactory into an existing FeatureFlagsActivity. injectMembers fetches one
 * value from the stored provider and passes it to the static injectViewModelFactory, which assigns
 * the activity's field directly.
 */
package cn.dravotro.opti.android.ui.feature_flags;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureFlagsActivity_MembersInjector implements MembersInjector<FeatureFlagsActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public FeatureFlagsActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeatureFlagsActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new FeatureFlagsActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A fresh get() runs on each call, so repeating the injection replaces the field with whatever
   * the provider returns at that time.
   */
  @Override
  public void injectMembers(FeatureFlagsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FeatureFlagsActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
