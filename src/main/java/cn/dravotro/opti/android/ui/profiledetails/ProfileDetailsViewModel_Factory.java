/*
 * Builds ProfileDetailsViewModel instances for Dagger. The factory keeps providers for the intent
 * resolver and the profile mapper. Each get() takes one value from each provider and forwards both
 * to the static newInstance, which calls the view model's constructor. create is a static shortcut
 * for the constructor.
 */
package cn.dravotro.opti.android.ui.profiledetails;

import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.VisionProfileMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDetailsViewModel_Factory implements Factory<ProfileDetailsViewModel> {
  private final Provider<IntentResolver.ProfileDetails> profileDetailsResolverProvider;

  private final Provider<VisionProfileMapper> mapperProvider;

  public ProfileDetailsViewModel_Factory(
      Provider<IntentResolver.ProfileDetails> profileDetailsResolverProvider,
      Provider<VisionProfileMapper> mapperProvider) {
    this.profileDetailsResolverProvider = profileDetailsResolverProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProfileDetailsViewModel get() {
    // Every get() makes a new view model. The resolver is fetched before the mapper, matching the
    // constructor's argument order.
    return newInstance(profileDetailsResolverProvider.get(), mapperProvider.get());
  }

  public static ProfileDetailsViewModel_Factory create(
      Provider<IntentResolver.ProfileDetails> profileDetailsResolverProvider,
      Provider<VisionProfileMapper> mapperProvider) {
    return new ProfileDetailsViewModel_Factory(profileDetailsResolverProvider, mapperProvider);
  }

  public static ProfileDetailsViewModel newInstance(
      IntentResolver.ProfileDetails profileDetailsResolver, VisionProfileMapper mapper) {
    return new ProfileDetailsViewModel(profileDetailsResolver, mapper);
  }
}
