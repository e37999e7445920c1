/*
 * Sets the context on an existing VpsQrCodeViewModel through the shared base view model injector.
 * This covers view models built by the factory's newInstance, which come back without a context.
 */
package cn.dravotro.opti.android.ui.vpsqrcode;

import android.content.Context;

import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpsQrCodeViewModel_MembersInjector implements MembersInjector<VpsQrCodeViewModel> {
    private final Provider<Context> contextProvider;

    public VpsQrCodeViewModel_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;

    }

    public static MembersInjector<VpsQrCodeViewModel> create(Provider<Context> contextProvider) {
        return new VpsQrCodeViewModel_MembersInjector (contextProvider);
    }

    @Override
    public void injectMembers(VpsQrCodeViewModel instance) {
        // A value is requested from the provider on every call, and a repeated call replaces the
        // earlier context.
        BaseViewModel_MembersInjector.injectContext (instance, contextProvider.get ());
    }
}
