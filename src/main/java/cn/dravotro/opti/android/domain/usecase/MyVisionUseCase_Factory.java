/*
 * Creates MyVisionUseCase objects from an account contract and a vision contract supplied through
 * providers. Both providers are captured in final fields when the factory is built and are asked
 * for values only inside get(), which returns a new use case on each call. newInstance() builds
 * one directly from contracts already at hand.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.MyVisionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVisionUseCase_Factory implements Factory<MyVisionUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<MyVisionContract> myVisionContractProvider;

  public MyVisionUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<MyVisionContract> myVisionContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.myVisionContractProvider = myVisionContractProvider;
  }

  @Override
  public MyVisionUseCase get() {
    // The account contract comes first, then the vision contract, matching the constructor.
    return new MyVisionUseCase(accountContractProvider.get(), myVisionContractProvider.get());
  }

  public static MyVisionUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<MyVisionContract> myVisionContractProvider) {
    return new MyVisionUseCase_Factory(accountContractProvider, myVisionContractProvider);
  }

  public static MyVisionUseCase newInstance(AccountContract accountContract,
      MyVisionContract myVisionContract) {
    return new MyVisionUseCase(accountContract, myVisionContract);
  }
}
