/*
 * Injects the base view model's Context into a WeChatShareViewModel that already exists, by
 * delegating to the shared base injector's static setter. It sets only that one field. The
 * constructor dependencies come from the factory, which performs the same Context step itself
 * after construction.
 */
package cn.dravotro.opti.android.ui.share;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeChatShareViewModel_MembersInjector implements MembersInjector<WeChatShareViewModel> {
  private final Provider<Context> contextProvider;

  public WeChatShareViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WeChatShareViewModel> create(Provider<Context> contextProvider) {
    return new WeChatShareViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(WeChatShareViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
