/*
 * Builds UserActionApiImpl for Dagger from the user-action contract, the account contract and two
 * schedulers. get() reads all four providers on each call and hands the values to newInstance in
 * constructor order, so every call returns a new UserActionApiImpl. create() only stores the
 * providers.
 */
package cn.dravotro.opti.android.data.api;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.UserActionContract;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UserActionApiImpl_Factory implements Factory<UserActionApiImpl> {
  private final Provider<UserActionContract> userActionContractProvider;

  private final Provider<AccountContract> accountContractProvider;

  /**
   * The background and foreground schedulers share the type Scheduler. Swapping them in create, in
   * the constructor or in newInstance would still compile, so position alone keeps them apart and
   * the order must be kept everywhere.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public UserActionApiImpl_Factory(Provider<UserActionContract> userActionContractProvider, Provider<AccountContract> accountContractProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider) {
    this.userActionContractProvider = userActionContractProvider;
    this.accountContractProvider = accountContractProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public UserActionApiImpl get() {
    return newInstance(userActionContractProvider.get(), accountContractProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static UserActionApiImpl_Factory create(Provider<UserActionContract> userActionContractProvider, Provider<AccountContract> accountContractProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider) {
    return new UserActionApiImpl_Factory(userActionContractProvider, accountContractProvider, backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static UserActionApiImpl newInstance(UserActionContract userActionContract, AccountContract accountContract, Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new UserActionApiImpl(userActionContract, accountContract, backgroundScheduler, foregroundScheduler);
  }
}
