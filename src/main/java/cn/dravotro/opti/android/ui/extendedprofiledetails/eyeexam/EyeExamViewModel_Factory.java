/*
 * Supplies EyeExamViewModel objects under Dagger's Factory contract. It keeps a Provider of
 * UseCases and asks it for a value on every get(), so each call builds a new view model. The
 * static newInstance does the same when a UseCases value is already at hand.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam;

import cn.dravotro.opti.android.domain.usecase.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EyeExamViewModel_Factory implements Factory<EyeExamViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public EyeExamViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public EyeExamViewModel get() {
    // The provider is resolved here, at call time, not in the constructor, so the factory can be
    // built before UseCases is ready.
    return new EyeExamViewModel(useCasesProvider.get());
  }

  public static EyeExamViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new EyeExamViewModel_Factory(useCasesProvider);
  }

  public static EyeExamViewModel newInstance(UseCases useCases) {
    return new EyeExamViewModel(useCases);
  }
}
