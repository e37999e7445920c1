/*
 * Injects only the Context into an existing CreateProfileViewModel by delegating to
 * BaseViewModel_MembersInjector.injectContext. The provider is stored at construction and queried
 * again on each injectMembers call, so each injection may receive whatever Context the provider
 * returns at that moment.
 */
package cn.dravotro.opti.android.ui.createprofile;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProfileViewModel_MembersInjector implements MembersInjector<CreateProfileViewModel> {
  private final Provider<Context> contextProvider;

  public CreateProfileViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CreateProfileViewModel> create(Provider<Context> contextProvider) {
    return new CreateProfileViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CreateProfileViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
