/*
 * Sets the context on an existing QrCodeReadViewModel by delegating to the base view model's
 * injector. The context is the only member this injector fills.
 */
package cn.dravotro.opti.android.ui.qrcode;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeReadViewModel_MembersInjector implements MembersInjector<QrCodeReadViewModel> {
  private final Provider<Context> contextProvider;

  public QrCodeReadViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<QrCodeReadViewModel> create(Provider<Context> contextProvider) {
    return new QrCodeReadViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(QrCodeReadViewModel instance) {
    // A value is fetched from the provider and assigned on every injection.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
