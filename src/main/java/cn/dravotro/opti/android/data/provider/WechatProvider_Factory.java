/*
 * Builds WechatProvider objects from a WeChatApi rather than the OptiApi that the sibling
 * factories use. get() resolves the held WeChatApi provider at call time and passes it to
 * newInstance, which calls the constructor once per get().
 */
package cn.dravotro.opti.android.data.provider;

import cn.dravotro.opti.android.data.api.WeChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatProvider_Factory implements Factory<WechatProvider> {
  private final Provider<WeChatApi> weChatApiProvider;

  public WechatProvider_Factory(Provider<WeChatApi> weChatApiProvider) {
    this.weChatApiProvider = weChatApiProvider;
  }

  @Override
  public WechatProvider get() {
    return newInstance(weChatApiProvider.get());
  }

  public static WechatProvider_Factory create(Provider<WeChatApi> weChatApiProvider) {
    return new WechatProvider_Factory(weChatApiProvider);
  }

  public static WechatProvider newInstance(WeChatApi weChatApi) {
    return new WechatProvider(weChatApi);
  }
}
