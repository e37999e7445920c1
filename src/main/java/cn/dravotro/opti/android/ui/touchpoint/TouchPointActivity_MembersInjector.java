/*
 * Fills the view-model factory field of an existing TouchPointActivity. injectMembers draws one
 * value from the provider given at construction and passes it to the static setter, which assigns
 * the field directly.
 */
package cn.dravotro.opti.android.ui.touchpoint;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouchPointActivity_MembersInjector implements MembersInjector<TouchPointActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public TouchPointActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TouchPointActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new TouchPointActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TouchPointActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called alone to set the field without a provider, and it writes whatever value it is
   * given, null included.
   */
  public static void injectViewModelFactory(TouchPointActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
