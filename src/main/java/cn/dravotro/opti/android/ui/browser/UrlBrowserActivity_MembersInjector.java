/*
 * Sets the view-model factory field on a UrlBrowserActivity through Dagger's MembersInjector
 * contract. The injector keeps a Provider, and each injectMembers call pulls one value from it and
 * hands that value to the static setter.
 */
package cn.dravotro.opti.android.ui.browser;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlBrowserActivity_MembersInjector implements MembersInjector<UrlBrowserActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public UrlBrowserActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UrlBrowserActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new UrlBrowserActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UrlBrowserActivity instance) {
    // The Provider is queried on every call, so injecting the same activity twice assigns whatever
    // the Provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that other injection code can assign an already obtained factory without holding a
   * Provider; it overwrites the field with no null check.
   */
  public static void injectViewModelFactory(UrlBrowserActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
