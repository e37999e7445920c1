/*
 * Sets the featureFlagsUseCase field on an existing IntentResolver.StartLogin. The instance form
 * reads the value from its Provider on each injectMembers call, while the static
 * injectFeatureFlagsUseCase takes a ready value and is the method the StartLogin factory calls
 * right after construction.
 */
package cn.dravotro.opti.android.ui.common;

import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentResolver_StartLogin_MembersInjector implements MembersInjector<IntentResolver.StartLogin> {
  private final Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider;

  public IntentResolver_StartLogin_MembersInjector(
      Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider) {
    this.featureFlagsUseCaseProvider = featureFlagsUseCaseProvider;
  }

  public static MembersInjector<IntentResolver.StartLogin> create(
      Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider) {
    return new IntentResolver_StartLogin_MembersInjector(featureFlagsUseCaseProvider);
  }

  @Override
  public void injectMembers(IntentResolver.StartLogin instance) {
    injectFeatureFlagsUseCase(instance, featureFlagsUseCaseProvider.get());
  }

  public static void injectFeatureFlagsUseCase(IntentResolver.StartLogin instance,
      FeatureFlagsUseCase featureFlagsUseCase) {
    // This is a plain field assignment, so the field must be visible from this package, and any
    // earlier value is replaced.
    instance.featureFlagsUseCase = featureFlagsUseCase;
  }
}
