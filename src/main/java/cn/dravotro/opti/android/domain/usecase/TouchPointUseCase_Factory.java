/*
 * Builds TouchPointUseCase objects from four dependencies: Android Resources, a FileUtil, a WeChat
 * contract and an account contract, each held behind a Provider. get() resolves all four at call
 * time and constructs a new use case. create() wraps four given providers into a factory, and
 * newInstance() builds the use case directly from ready objects without touching any provider.
 */
package cn.dravotro.opti.android.domain.usecase;

import android.content.res.Resources;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.WechatContract;
import cn.dravotro.opti.android.util.FileUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The four provider fields are final and set once, and the factory keeps nothing else between
 * get() calls.
 */
public final class TouchPointUseCase_Factory implements Factory<TouchPointUseCase> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<WechatContract> wechatContractProvider;

  private final Provider<AccountContract> accountContractProvider;

  public TouchPointUseCase_Factory(Provider<Resources> resourcesProvider,
      Provider<FileUtil> fileUtilProvider, Provider<WechatContract> wechatContractProvider,
      Provider<AccountContract> accountContractProvider) {
    this.resourcesProvider = resourcesProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.wechatContractProvider = wechatContractProvider;
    this.accountContractProvider = accountContractProvider;
  }

  @Override
  public TouchPointUseCase get() {
    // Arguments resolve left to right: resources, file utility, WeChat contract, then account
    // contract, matching the constructor's order.
    return new TouchPointUseCase(resourcesProvider.get(), fileUtilProvider.get(), wechatContractProvider.get(), accountContractProvider.get());
  }

  public static TouchPointUseCase_Factory create(Provider<Resources> resourcesProvider,
      Provider<FileUtil> fileUtilProvider, Provider<WechatContract> wechatContractProvider,
      Provider<AccountContract> accountContractProvider) {
    return new TouchPointUseCase_Factory(resourcesProvider, fileUtilProvider, wechatContractProvider, accountContractProvider);
  }

  public static TouchPointUseCase newInstance(Resources resources, FileUtil fileUtil,
      WechatContract wechatContract, AccountContract accountContract) {
    return new TouchPointUseCase(resources, fileUtil, wechatContract, accountContract);
  }
}
