/*
 * Builds MarketingBannerUseCase objects from a MultiprocessSharedPreferences provider, held as
 * spProvider, and a marketing-banner-contract provider. get() resolves both on each call and
 * returns a new use case. create() wraps given providers into a factory, while newInstance()
 * accepts the preferences and contract directly and involves no provider.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.domain.contract.MarketingBannerContract;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingBannerUseCase_Factory implements Factory<MarketingBannerUseCase> {
  private final Provider<MultiprocessSharedPreferences> spProvider;

  private final Provider<MarketingBannerContract> marketingBannerContractProvider;

  public MarketingBannerUseCase_Factory(Provider<MultiprocessSharedPreferences> spProvider,
      Provider<MarketingBannerContract> marketingBannerContractProvider) {
    this.spProvider = spProvider;
    this.marketingBannerContractProvider = marketingBannerContractProvider;
  }

  @Override
  public MarketingBannerUseCase get() {
    // The preferences argument comes first and the banner contract second, as in the constructor;
    // both are fetched fresh on this call.
    return new MarketingBannerUseCase(spProvider.get(), marketingBannerContractProvider.get());
  }

  public static MarketingBannerUseCase_Factory create(
      Provider<MultiprocessSharedPreferences> spProvider,
      Provider<MarketingBannerContract> marketingBannerContractProvider) {
    return new MarketingBannerUseCase_Factory(spProvider, marketingBannerContractProvider);
  }

  public static MarketingBannerUseCase newInstance(MultiprocessSharedPreferences sp,
      MarketingBannerContract marketingBannerContract) {
    return new MarketingBannerUseCase(sp, marketingBannerContract);
  }
}
