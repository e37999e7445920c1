/*
 * Supplies the WeChatApi type to a Dagger graph: get() obtains a WeChatApiImpl from its provider
 * and passes it to ApiModule.providesWeChatApi, whose result is exposed as the WeChatApi
 * interface. create builds the factory, and the static method makes the module call and rejects
 * null.
 */
package cn.dravotro.opti.android.di.data;

import cn.dravotro.opti.android.data.api.WeChatApi;
import cn.dravotro.opti.android.data.api.WeChatApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesWeChatApiFactory implements Factory<WeChatApi> {
  private final ApiModule module;

  private final Provider<WeChatApiImpl> weChatApiImplProvider;

  public ApiModule_ProvidesWeChatApiFactory(ApiModule module,
      Provider<WeChatApiImpl> weChatApiImplProvider) {
    this.module = module;
    this.weChatApiImplProvider = weChatApiImplProvider;
  }

  @Override
  public WeChatApi get() {
    // The implementation is fetched from its provider on every call; no result is kept here.
    return providesWeChatApi(module, weChatApiImplProvider.get());
  }

  public static ApiModule_ProvidesWeChatApiFactory create(ApiModule module,
      Provider<WeChatApiImpl> weChatApiImplProvider) {
    return new ApiModule_ProvidesWeChatApiFactory(module, weChatApiImplProvider);
  }

  public static WeChatApi providesWeChatApi(ApiModule instance, WeChatApiImpl weChatApiImpl) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesWeChatApi(weChatApiImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
