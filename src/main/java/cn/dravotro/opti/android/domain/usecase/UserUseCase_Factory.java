/*
 * Creates a UserUseCase from providers of its login, account and analytics contracts, fetching all
 * three on every get() and passing them to the constructor in that order. newInstance() does the
 * same with instances that are already built, and create() only wraps the providers.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.AnalyticsContract;
import cn.dravotro.opti.android.domain.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<LoginContract> loginContractProvider;

  private final Provider<AccountContract> accountContractProvider;

  private final Provider<AnalyticsContract> analyticsContractProvider;

  public UserUseCase_Factory(Provider<LoginContract> loginContractProvider,
      Provider<AccountContract> accountContractProvider,
      Provider<AnalyticsContract> analyticsContractProvider) {
    this.loginContractProvider = loginContractProvider;
    this.accountContractProvider = accountContractProvider;
    this.analyticsContractProvider = analyticsContractProvider;
  }

  /**
   * Each call builds a new UserUseCase. Java evaluates the arguments left to right, so the login
   * provider is asked first. If any provider throws, no UserUseCase is made and the later
   * providers are not asked.
   */
  @Override
  public UserUseCase get() {
    return new UserUseCase(loginContractProvider.get(), accountContractProvider.get(), analyticsContractProvider.get());
  }

  public static UserUseCase_Factory create(Provider<LoginContract> loginContractProvider,
      Provider<AccountContract> accountContractProvider,
      Provider<AnalyticsContract> analyticsContractProvider) {
    return new UserUseCase_Factory(loginContractProvider, accountContractProvider, analyticsContractProvider);
  }

  public static UserUseCase newInstance(LoginContract loginContract,
      AccountContract accountContract, AnalyticsContract analyticsContract) {
    return new UserUseCase(loginContract, accountContract, analyticsContract);
  }
}
