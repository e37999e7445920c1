/*
 * Creates ShoppingCartUseCase objects from an account contract and a shopping-cart contract, each
 * reached through a Provider. The factory resolves both providers inside every get() and returns a
 * new use case, so it holds no use-case state of its own. create() builds a factory from two
 * providers, and newInstance() takes ready contracts.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.ShoppingCartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartUseCase_Factory implements Factory<ShoppingCartUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<ShoppingCartContract> shoppingCartContractProvider;

  public ShoppingCartUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<ShoppingCartContract> shoppingCartContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.shoppingCartContractProvider = shoppingCartContractProvider;
  }

  @Override
  public ShoppingCartUseCase get() {
    // The account contract comes first and the cart contract second, in the constructor's
    // parameter order.
    return new ShoppingCartUseCase(accountContractProvider.get(), shoppingCartContractProvider.get());
  }

  public static ShoppingCartUseCase_Factory create(
      Provider<AccountContract> accountContractProvider,
      Provider<ShoppingCartContract> shoppingCartContractProvider) {
    return new ShoppingCartUseCase_Factory(accountContractProvider, shoppingCartContractProvider);
  }

  public static ShoppingCartUseCase newInstance(AccountContract accountContract,
      ShoppingCartContract shoppingCartContract) {
    return new ShoppingCartUseCase(accountContract, shoppingCartContract);
  }
}
