/*
 * Produces OrdersUseCase objects from three dependencies: a Gson instance, an account contract and
 * an orders contract, each reached through a Provider. get() resolves the three at call time and
 * constructs a new use case. create() builds a factory around given providers, and newInstance()
 * constructs straight from ready objects.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.OrdersContract;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields follow the constructor's order: Gson, then the account contract, then the orders
 * contract.
 */
public final class OrdersUseCase_Factory implements Factory<OrdersUseCase> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AccountContract> accountContractProvider;

  private final Provider<OrdersContract> ordersContractProvider;

  public OrdersUseCase_Factory(Provider<Gson> gsonProvider,
      Provider<AccountContract> accountContractProvider,
      Provider<OrdersContract> ordersContractProvider) {
    this.gsonProvider = gsonProvider;
    this.accountContractProvider = accountContractProvider;
    this.ordersContractProvider = ordersContractProvider;
  }

  @Override
  public OrdersUseCase get() {
    // Providers are queried left to right, so Gson is resolved before either contract.
    return new OrdersUseCase(gsonProvider.get(), accountContractProvider.get(), ordersContractProvider.get());
  }

  public static OrdersUseCase_Factory create(Provider<Gson> gsonProvider,
      Provider<AccountContract> accountContractProvider,
      Provider<OrdersContract> ordersContractProvider) {
    return new OrdersUseCase_Factory(gsonProvider, accountContractProvider, ordersContractProvider);
  }

  public static OrdersUseCase newInstance(Gson gson, AccountContract accountContract,
      OrdersContract ordersContract) {
    return new OrdersUseCase(gson, accountContract, ordersContract);
  }
}
