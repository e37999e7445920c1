/*
 * Builds CouponUseCase objects from three collaborators: account, coupon and WeChat contracts,
 * each supplied through a Provider. get() resolves all three at call time and passes them to a new
 * use case. create() produces a factory around given providers, and newInstance() constructs
 * directly when the contracts are already in hand.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.CouponContract;
import cn.dravotro.opti.android.domain.contract.WechatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each factory holds only its three final providers, so one factory can serve many get() calls and
 * build a distinct CouponUseCase each time.
 */
public final class CouponUseCase_Factory implements Factory<CouponUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<CouponContract> couponContractProvider;

  private final Provider<WechatContract> wechatContractProvider;

  public CouponUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<CouponContract> couponContractProvider,
      Provider<WechatContract> wechatContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.couponContractProvider = couponContractProvider;
    this.wechatContractProvider = wechatContractProvider;
  }

  @Override
  public CouponUseCase get() {
    // Arguments are resolved left to right: account, then coupon, then WeChat.
    return new CouponUseCase(accountContractProvider.get(), couponContractProvider.get(), wechatContractProvider.get());
  }

  public static CouponUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<CouponContract> couponContractProvider,
      Provider<WechatContract> wechatContractProvider) {
    return new CouponUseCase_Factory(accountContractProvider, couponContractProvider, wechatContractProvider);
  }

  public static CouponUseCase newInstance(AccountContract accountContract,
      CouponContract couponContract, WechatContract wechatContract) {
    return new CouponUseCase(accountContract, couponContract, wechatContract);
  }
}
