/*
 * Produces AssetsUseCase objects from an account-contract provider and an assets-contract
 * provider. Each get() resolves both providers at call time and constructs a new use case, so the
 * factory keeps no use-case instance between calls. create() is the static way to build the
 * factory, and newInstance() constructs directly from supplied contracts.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.AssetsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsUseCase_Factory implements Factory<AssetsUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<AssetsContract> assetsContractProvider;

  public AssetsUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<AssetsContract> assetsContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.assetsContractProvider = assetsContractProvider;
  }

  @Override
  public AssetsUseCase get() {
    // The account contract goes first and the assets contract second, as the constructor expects.
    return new AssetsUseCase(accountContractProvider.get(), assetsContractProvider.get());
  }

  public static AssetsUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<AssetsContract> assetsContractProvider) {
    return new AssetsUseCase_Factory(accountContractProvider, assetsContractProvider);
  }

  public static AssetsUseCase newInstance(AccountContract accountContract,
      AssetsContract assetsContract) {
    return new AssetsUseCase(accountContract, assetsContract);
  }
}
