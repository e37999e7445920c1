/*
 * Injects only the Context into a FrameColorConfirmViewModel built elsewhere. It reuses
 * BaseViewModel_MembersInjector.injectContext, so the field is set exactly as
 * FrameColorConfirmViewModel_Factory.get sets it. Constructor arguments are not handled here.
 */
package cn.dravotro.opti.android.ui.framedetails;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameColorConfirmViewModel_MembersInjector implements MembersInjector<FrameColorConfirmViewModel> {
  private final Provider<Context> contextProvider;

  public FrameColorConfirmViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FrameColorConfirmViewModel> create(
      Provider<Context> contextProvider) {
    return new FrameColorConfirmViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FrameColorConfirmViewModel instance) {
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
