/*
 * Supplies RecommendationsUseCase objects by combining an account contract with a recommendations
 * contract, both obtained through providers stored in final fields. Each get() call resolves the
 * two providers at that moment and constructs a new use case. create() is the static way to obtain
 * a factory, and newInstance() builds the use case directly from supplied contracts.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.RecommendationsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsUseCase_Factory implements Factory<RecommendationsUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<RecommendationsContract> recommendationsContractProvider;

  public RecommendationsUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<RecommendationsContract> recommendationsContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.recommendationsContractProvider = recommendationsContractProvider;
  }

  @Override
  public RecommendationsUseCase get() {
    // The account contract is fetched first and the recommendations contract second, matching the
    // constructor.
    return new RecommendationsUseCase(accountContractProvider.get(), recommendationsContractProvider.get());
  }

  public static RecommendationsUseCase_Factory create(
      Provider<AccountContract> accountContractProvider,
      Provider<RecommendationsContract> recommendationsContractProvider) {
    return new RecommendationsUseCase_Factory(accountContractProvider, recommendationsContractProvider);
  }

  public static RecommendationsUseCase newInstance(AccountContract accountContract,
      RecommendationsContract recommendationsContract) {
    return new RecommendationsUseCase(accountContract, recommendationsContract);
  }
}
