/*
 * Fills the viewModelFactory and imageLoader fields of an already constructed VpsQrCodeActivity
 * from Dagger providers. injectMembers asks each provider for a value on every call and hands it
 * to a static setter, and other code can call those setters directly with ready values.
 */
package cn.dravotro.opti.android.ui.vpsqrcode;

import cn.dravotro.opti.android.app.BaseViewModelFactory;
import cn.dravotro.opti.android.util.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpsQrCodeActivity_MembersInjector implements MembersInjector<VpsQrCodeActivity> {
    private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public VpsQrCodeActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider,
                                             Provider<ImageLoader> imageLoaderProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;

    }

    public static MembersInjector<VpsQrCodeActivity> create(
            Provider<BaseViewModelFactory> viewModelFactoryProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        return new VpsQrCodeActivity_MembersInjector (viewModelFactoryProvider,
                imageLoaderProvider);
    }

    @Override
    public void injectMembers(VpsQrCodeActivity instance) {
        // The view model factory is set before the image loader, and neither setter depends on the
        // other; whether the activity shares these objects with others depends on how the
        // providers are scoped.
        injectViewModelFactory (instance, viewModelFactoryProvider.get ());
        injectImageLoader (instance, imageLoaderProvider.get ());
    }

    public static void injectViewModelFactory(VpsQrCodeActivity instance,
                                              BaseViewModelFactory viewModelFactory) {
        // This writes the field from another class, so the field cannot be private, and a second
        // call overwrites the earlier value.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectImageLoader(VpsQrCodeActivity instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
