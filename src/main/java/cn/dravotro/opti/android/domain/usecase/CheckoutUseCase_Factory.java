/*
 * Creates CheckoutUseCase objects by combining an account contract and a checkout contract, each
 * drawn from its own Provider. The providers are captured once in final fields, then queried
 * afresh on every get(), which returns a new use case each time. newInstance() offers the same
 * construction without providers.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.CheckoutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutUseCase_Factory implements Factory<CheckoutUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<CheckoutContract> checkoutContractProvider;

  /**
   * Providers are stored without checks, so a null one only fails when get() dereferences it.
   */
  public CheckoutUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<CheckoutContract> checkoutContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.checkoutContractProvider = checkoutContractProvider;
  }

  @Override
  public CheckoutUseCase get() {
    return new CheckoutUseCase(accountContractProvider.get(), checkoutContractProvider.get());
  }

  public static CheckoutUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<CheckoutContract> checkoutContractProvider) {
    return new CheckoutUseCase_Factory(accountContractProvider, checkoutContractProvider);
  }

  public static CheckoutUseCase newInstance(AccountContract accountContract,
      CheckoutContract checkoutContract) {
    return new CheckoutUseCase(accountContract, checkoutContract);
  }
}
