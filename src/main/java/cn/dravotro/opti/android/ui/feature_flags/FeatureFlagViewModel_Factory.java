/*
 * Creates a FeatureFlagViewModel from two providers, use cases and a home-screen IntentResolver,
 * and passes both to its constructor through newInstance. Unlike the favorites and frame color
 * factories, get runs no member injection after construction, so nothing beyond these two
 * constructor arguments is set here. Each get call builds a new instance.
 */
package cn.dravotro.opti.android.ui.feature_flags;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagViewModel_Factory implements Factory<FeatureFlagViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.HomeScreen> resolverProvider;

  public FeatureFlagViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.HomeScreen> resolverProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public FeatureFlagViewModel get() {
    return newInstance(useCasesProvider.get(), resolverProvider.get());
  }

  public static FeatureFlagViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.HomeScreen> resolverProvider) {
    return new FeatureFlagViewModel_Factory(useCasesProvider, resolverProvider);
  }

  public static FeatureFlagViewModel newInstance(UseCases useCases,
      IntentResolver.HomeScreen resolver) {
    return new FeatureFlagViewModel(useCases, resolver);
  }
}
