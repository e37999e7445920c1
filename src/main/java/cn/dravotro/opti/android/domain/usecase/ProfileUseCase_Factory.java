/*
 * Builds ProfileUseCase objects for Dagger from two contracts, an AccountContract and a
 * VisionProfileContract. get resolves both providers and passes them in that order to newInstance,
 * which calls the ProfileUseCase constructor; create only wraps the two providers in a new
 * factory.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.VisionProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<VisionProfileContract> visionProfileContractProvider;

  public ProfileUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<VisionProfileContract> visionProfileContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.visionProfileContractProvider = visionProfileContractProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Each call resolves both providers anew, the account contract before the vision profile
    // contract.
    return newInstance(accountContractProvider.get(), visionProfileContractProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<VisionProfileContract> visionProfileContractProvider) {
    return new ProfileUseCase_Factory(accountContractProvider, visionProfileContractProvider);
  }

  /**
   * Lets a caller that already holds both contracts build a ProfileUseCase without going through
   * providers.
   */
  public static ProfileUseCase newInstance(AccountContract accountContract,
      VisionProfileContract visionProfileContract) {
    return new ProfileUseCase(accountContract, visionProfileContract);
  }
}
