/*
 * Builds AnalyticsUseCase objects for Dagger's dependency graph. A factory holds one Provider per
 * constructor dependency. Each get() call asks the analytics, behaviour and build-configuration
 * providers for their current values and passes them straight to the constructor. The static
 * create() wraps three providers into a factory, while newInstance() skips providers entirely for
 * callers that already hold the dependencies.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.AnalyticsContract;
import cn.dravotro.opti.android.domain.contract.BehaviourContract;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() constructs a new AnalyticsUseCase on every call. Whether the injected contracts are shared
 * between those use cases depends only on what each provider returns.
 */
public final class AnalyticsUseCase_Factory implements Factory<AnalyticsUseCase> {
  private final Provider<AnalyticsContract> analyticsContractProvider;

  private final Provider<BehaviourContract> behaviourContractProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public AnalyticsUseCase_Factory(Provider<AnalyticsContract> analyticsContractProvider,
      Provider<BehaviourContract> behaviourContractProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    this.analyticsContractProvider = analyticsContractProvider;
    this.behaviourContractProvider = behaviourContractProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public AnalyticsUseCase get() {
    // Java evaluates arguments left to right, so analytics is resolved before behaviour and build
    // configuration, in the order the constructor's parameters expect.
    return new AnalyticsUseCase(analyticsContractProvider.get(), behaviourContractProvider.get(), buildConfigurationProvider.get());
  }

  public static AnalyticsUseCase_Factory create(
      Provider<AnalyticsContract> analyticsContractProvider,
      Provider<BehaviourContract> behaviourContractProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    return new AnalyticsUseCase_Factory(analyticsContractProvider, behaviourContractProvider, buildConfigurationProvider);
  }

  public static AnalyticsUseCase newInstance(AnalyticsContract analyticsContract,
      BehaviourContract behaviourContract, BuildConfiguration buildConfiguration) {
    return new AnalyticsUseCase(analyticsContract, behaviourContract, buildConfiguration);
  }
}
