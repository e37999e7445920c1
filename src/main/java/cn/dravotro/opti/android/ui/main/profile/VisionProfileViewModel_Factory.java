/*
 * Builds VisionProfileViewModel instances from nine Providers: use cases, four IntentResolver
 * variants, two mappers and two schedulers. get() resolves each Provider on every call and passes
 * the results to the constructor in a fixed order. create() packages the Providers, and
 * newInstance() takes ready values in the same order. No state beyond the Providers is kept, so
 * each call produces a separate view model.
 */
package cn.dravotro.opti.android.ui.main.profile;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.LensMapper;
import cn.dravotro.opti.android.ui.mapper.VisionProfileMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VisionProfileViewModel_Factory implements Factory<VisionProfileViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.ProfileDetails> profileDetailsResolverProvider;

  /**
   * Named as a login resolver but typed IntentResolver.VpsQrCode. It fills the third constructor
   * argument.
   */
  private final Provider<IntentResolver.VpsQrCode> vpsLoginResolverProvider;

  private final Provider<IntentResolver.StartLogin> startLoginResolverProvider;

  private final Provider<IntentResolver.Contact> contactResolverProvider;

  private final Provider<VisionProfileMapper> visionProfileMapperProvider;

  private final Provider<LensMapper> lensMapperProvider;

  /**
   * Both Scheduler providers share one type, so swapping them still compiles. Their position alone
   * decides which one is used as background and which as foreground.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public VisionProfileViewModel_Factory(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.ProfileDetails> profileDetailsResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsLoginResolverProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<IntentResolver.Contact> contactResolverProvider,
      Provider<VisionProfileMapper> visionProfileMapperProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.profileDetailsResolverProvider = profileDetailsResolverProvider;
    this.vpsLoginResolverProvider = vpsLoginResolverProvider;
    this.startLoginResolverProvider = startLoginResolverProvider;
    this.contactResolverProvider = contactResolverProvider;
    this.visionProfileMapperProvider = visionProfileMapperProvider;
    this.lensMapperProvider = lensMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  /**
   * All nine Providers are queried in argument order on each call. A throwing Provider aborts
   * construction before the view model exists.
   */
  @Override
  public VisionProfileViewModel get() {
    return new VisionProfileViewModel(
        useCasesProvider.get(),
        profileDetailsResolverProvider.get(),
        vpsLoginResolverProvider.get(),
        startLoginResolverProvider.get(),
        contactResolverProvider.get(),
        visionProfileMapperProvider.get(),
        lensMapperProvider.get(),
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get());
  }

  /**
   * The parameter order mirrors the constructor. Putting the two Scheduler Providers the wrong way
   * round would reverse the view model's threading without a compile error.
   */
  public static VisionProfileViewModel_Factory create(
      Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.ProfileDetails> profileDetailsResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsLoginResolverProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<IntentResolver.Contact> contactResolverProvider,
      Provider<VisionProfileMapper> visionProfileMapperProvider,
      Provider<LensMapper> lensMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new VisionProfileViewModel_Factory(
        useCasesProvider,
        profileDetailsResolverProvider,
        vpsLoginResolverProvider,
        startLoginResolverProvider,
        contactResolverProvider,
        visionProfileMapperProvider,
        lensMapperProvider,
        backgroundSchedulerProvider,
        foregroundSchedulerProvider);
  }

  /**
   * Constructs directly from supplied values without consulting any Provider. Keep its argument
   * order in step with get() whenever the view model constructor changes.
   */
  public static VisionProfileViewModel newInstance(UseCases useCases,
      IntentResolver.ProfileDetails profileDetailsResolver,
      IntentResolver.VpsQrCode vpsLoginResolver, IntentResolver.StartLogin startLoginResolver,
      IntentResolver.Contact contactResolver, VisionProfileMapper visionProfileMapper,
      LensMapper lensMapper, Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new VisionProfileViewModel(useCases, profileDetailsResolver, vpsLoginResolver, startLoginResolver, contactResolver, visionProfileMapper, lensMapper, backgroundScheduler, foregroundScheduler);
  }
}
