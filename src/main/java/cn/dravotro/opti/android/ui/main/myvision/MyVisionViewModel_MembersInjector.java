/*
 * Sets only the context field on an already constructed MyVisionViewModel through the shared
 * injectContext helper, the same step the factory performs after building one; each injectMembers
 * call asks the provider again.
 */
package cn.dravotro.opti.android.ui.main.myvision;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVisionViewModel_MembersInjector implements MembersInjector<MyVisionViewModel> {
  private final Provider<Context> contextProvider;

  public MyVisionViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyVisionViewModel> create(Provider<Context> contextProvider) {
    return new MyVisionViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MyVisionViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
