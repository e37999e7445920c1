/*
 * Supplies IntentResolver.StartLogin instances to Dagger, building each with its empty constructor
 * and then setting its featureFlagsUseCase field through the members injector's static helper.
 */
package cn.dravotro.opti.android.ui.common;

import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentResolver_StartLogin_Factory implements Factory<IntentResolver.StartLogin> {
  private final Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider;

  public IntentResolver_StartLogin_Factory(
      Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider) {
    this.featureFlagsUseCaseProvider = featureFlagsUseCaseProvider;
  }

  @Override
  public IntentResolver.StartLogin get() {
    IntentResolver.StartLogin instance = newInstance();
    // The field is set only after construction, and the provider is queried again on every get(),
    // so each instance receives whatever the provider returns at that time.
    IntentResolver_StartLogin_MembersInjector.injectFeatureFlagsUseCase(instance, featureFlagsUseCaseProvider.get());
    return instance;
  }

  public static IntentResolver_StartLogin_Factory create(
      Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider) {
    return new IntentResolver_StartLogin_Factory(featureFlagsUseCaseProvider);
  }

  /**
   * Only constructs the object; unlike get(), it does not set featureFlagsUseCase.
   */
  public static IntentResolver.StartLogin newInstance() {
    return new IntentResolver.StartLogin();
  }
}
