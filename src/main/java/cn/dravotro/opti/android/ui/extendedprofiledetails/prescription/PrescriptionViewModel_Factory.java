/*
 * Builds PrescriptionViewModel objects for Dagger from a Provider of UseCases. Each get() takes a
 * UseCases value from the provider at that moment and constructs a new view model. The static
 * create wraps a provider in a factory, and newInstance bypasses providers entirely.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription;

import cn.dravotro.opti.android.domain.usecase.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionViewModel_Factory implements Factory<PrescriptionViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public PrescriptionViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PrescriptionViewModel get() {
    // No caching happens here: two get() calls yield two distinct view models.
    return new PrescriptionViewModel(useCasesProvider.get());
  }

  public static PrescriptionViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new PrescriptionViewModel_Factory(useCasesProvider);
  }

  public static PrescriptionViewModel newInstance(UseCases useCases) {
    return new PrescriptionViewModel(useCases);
  }
}
