/*
 * Sets the view-model factory field on an existing DeepLinkHandlerActivity. injectMembers takes
 * one value from the Dagger provider and passes it to the static injectViewModelFactory, which
 * assigns the field directly.
 */
package cn.dravotro.opti.android.ui.deeplink;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkHandlerActivity_MembersInjector implements MembersInjector<DeepLinkHandlerActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public DeepLinkHandlerActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeepLinkHandlerActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new DeepLinkHandlerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeepLinkHandlerActivity instance) {
    // The provider is asked again on every injection, so whether two activities share a factory
    // depends on the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      DeepLinkHandlerActivity instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
