/*
 * Creates a WeChatSharingUseCase from its single WechatContract dependency. get() asks the
 * provider once per call and builds a new use case, create() only wraps the provider, and
 * newInstance() takes a contract that is already built.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.WechatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeChatSharingUseCase_Factory implements Factory<WeChatSharingUseCase> {
  private final Provider<WechatContract> wechatContractProvider;

  public WeChatSharingUseCase_Factory(Provider<WechatContract> wechatContractProvider) {
    this.wechatContractProvider = wechatContractProvider;
  }

  /**
   * Nothing is cached, so two get() calls give two separate use cases.
   */
  @Override
  public WeChatSharingUseCase get() {
    return new WeChatSharingUseCase(wechatContractProvider.get());
  }

  public static WeChatSharingUseCase_Factory create(
      Provider<WechatContract> wechatContractProvider) {
    return new WeChatSharingUseCase_Factory(wechatContractProvider);
  }

  public static WeChatSharingUseCase newInstance(WechatContract wechatContract) {
    return new WeChatSharingUseCase(wechatContract);
  }
}
