/*
 * Applies the Context that FrameDetailsViewModel receives after construction, using the same
 * BaseViewModel_MembersInjector.injectContext step that FrameDetailsViewModel_Factory.get()
 * performs.
 */
package cn.dravotro.opti.android.ui.framedetails;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameDetailsViewModel_MembersInjector implements MembersInjector<FrameDetailsViewModel> {
  private final Provider<Context> contextProvider;

  public FrameDetailsViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FrameDetailsViewModel> create(Provider<Context> contextProvider) {
    return new FrameDetailsViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FrameDetailsViewModel instance) {
    // Asks the provider for a context on every call, so injecting the same instance twice hands it
    // a context twice.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
