/*
 * Sets the viewModelFactory field of a CreateProfileActivity that already exists, using a Provider
 * of BaseViewModelFactory fixed at construction. create and the constructor build equal injectors.
 * injectMembers fetches one value per call and passes it to the static injectViewModelFactory,
 * which a caller that already has a factory can use directly.
 */
package cn.dravotro.opti.android.ui.createprofile;

import cn.dravotro.opti.android.app.BaseViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProfileActivity_MembersInjector implements MembersInjector<CreateProfileActivity> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public CreateProfileActivity_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateProfileActivity> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new CreateProfileActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateProfileActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateProfileActivity instance,
      BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
