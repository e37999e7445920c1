/*
 * Creates a VpsCodeUseCase from an account contract and a VPS contract, read from their providers
 * in that order on each get(). create() only stores the providers, and newInstance() takes
 * instances that are already built.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.VpsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpsCodeUseCase_Factory implements Factory<VpsCodeUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<VpsContract> vpsContractProvider;

  public VpsCodeUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<VpsContract> vpsContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.vpsContractProvider = vpsContractProvider;
  }

  /**
   * Nothing is cached here, so every get() makes a new VpsCodeUseCase. Whether the two contracts
   * are shared between those objects depends on their providers.
   */
  @Override
  public VpsCodeUseCase get() {
    return new VpsCodeUseCase(accountContractProvider.get(), vpsContractProvider.get());
  }

  public static VpsCodeUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<VpsContract> vpsContractProvider) {
    return new VpsCodeUseCase_Factory(accountContractProvider, vpsContractProvider);
  }

  public static VpsCodeUseCase newInstance(AccountContract accountContract,
      VpsContract vpsContract) {
    return new VpsCodeUseCase(accountContract, vpsContract);
  }
}
