/*
 * Supplies DetailReportUseCase objects by resolving an account-contract provider and a
 * detail-report-contract provider and handing both results to the use case's constructor. Every
 * get() call constructs a new use case. The static create() builds a factory around given
 * providers, and newInstance() serves callers that already have both contracts.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.DetailReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailReportUseCase_Factory implements Factory<DetailReportUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<DetailReportContract> detailReportContractProvider;

  public DetailReportUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<DetailReportContract> detailReportContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.detailReportContractProvider = detailReportContractProvider;
  }

  @Override
  public DetailReportUseCase get() {
    // The account contract is requested first, then the detail-report contract, in the same order
    // as the constructor's parameters.
    return new DetailReportUseCase(accountContractProvider.get(), detailReportContractProvider.get());
  }

  public static DetailReportUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<DetailReportContract> detailReportContractProvider) {
    return new DetailReportUseCase_Factory(accountContractProvider, detailReportContractProvider);
  }

  public static DetailReportUseCase newInstance(AccountContract accountContract,
      DetailReportContract detailReportContract) {
    return new DetailReportUseCase(accountContract, detailReportContract);
  }
}
