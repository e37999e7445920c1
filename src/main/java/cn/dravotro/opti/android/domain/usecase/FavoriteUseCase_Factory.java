/*
 * Produces FavoriteUseCase objects from an account contract and a favorite contract, each obtained
 * through a Provider held in a final field. get() asks both providers for values when called and
 * builds a fresh use case from them. create() and newInstance() are static alternatives: the first
 * wraps providers, the second takes the contracts directly.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.FavoriteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteUseCase_Factory implements Factory<FavoriteUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<FavoriteContract> favoriteContractProvider;

  public FavoriteUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<FavoriteContract> favoriteContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.favoriteContractProvider = favoriteContractProvider;
  }

  @Override
  public FavoriteUseCase get() {
    // Provider lookups happen here, not in the factory's constructor, so dependencies are resolved
    // anew at each request.
    return new FavoriteUseCase(accountContractProvider.get(), favoriteContractProvider.get());
  }

  public static FavoriteUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<FavoriteContract> favoriteContractProvider) {
    return new FavoriteUseCase_Factory(accountContractProvider, favoriteContractProvider);
  }

  public static FavoriteUseCase newInstance(AccountContract accountContract,
      FavoriteContract favoriteContract) {
    return new FavoriteUseCase(accountContract, favoriteContract);
  }
}
