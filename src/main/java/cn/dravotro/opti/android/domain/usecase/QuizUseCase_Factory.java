/*
 * Builds QuizUseCase objects from an account contract and a quiz contract, each supplied by a
 * Provider. get() resolves both when called and returns a new use case. create() wraps given
 * providers into a factory, and newInstance() constructs from contracts already in hand without
 * any provider.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AccountContract;
import cn.dravotro.opti.android.domain.contract.QuizContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizUseCase_Factory implements Factory<QuizUseCase> {
  private final Provider<AccountContract> accountContractProvider;

  private final Provider<QuizContract> quizContractProvider;

  public QuizUseCase_Factory(Provider<AccountContract> accountContractProvider,
      Provider<QuizContract> quizContractProvider) {
    this.accountContractProvider = accountContractProvider;
    this.quizContractProvider = quizContractProvider;
  }

  @Override
  public QuizUseCase get() {
    // The account contract is resolved before the quiz contract, in constructor order.
    return new QuizUseCase(accountContractProvider.get(), quizContractProvider.get());
  }

  public static QuizUseCase_Factory create(Provider<AccountContract> accountContractProvider,
      Provider<QuizContract> quizContractProvider) {
    return new QuizUseCase_Factory(accountContractProvider, quizContractProvider);
  }

  public static QuizUseCase newInstance(AccountContract accountContract,
      QuizContract quizContract) {
    return new QuizUseCase(accountContract, quizContract);
  }
}
