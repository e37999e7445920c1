/*
 * Builds ExtendedVisionProfileViewModel instances by pulling one value from each of seven
 * providers and handing them, by position, to the view model's constructor. create only wraps the
 * providers, and each later get call resolves them all again, so every call yields a new view
 * model. newInstance is the single place the constructor is called, which lets other wiring code
 * build the view model from plain values without providers.
 */
package cn.dravotro.opti.android.ui.main.profile.extended;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.ExtendedVisionProfileMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExtendedVisionProfileViewModel_Factory implements Factory<ExtendedVisionProfileViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<ExtendedVisionProfileMapper> mapperProvider;

  private final Provider<IntentResolver.StartLogin> startLoginResolverProvider;

  private final Provider<IntentResolver.ExtendedVisionProfileDetails> detailsResolverProvider;

  private final Provider<IntentResolver.VpsQrCode> vpsLoginResolverProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position tells them
   * apart. Swapping them in the constructor, create or get would still compile but would hand each
   * scheduler to the other's constructor parameter.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public ExtendedVisionProfileViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<ExtendedVisionProfileMapper> mapperProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<IntentResolver.ExtendedVisionProfileDetails> detailsResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsLoginResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.mapperProvider = mapperProvider;
    this.startLoginResolverProvider = startLoginResolverProvider;
    this.detailsResolverProvider = detailsResolverProvider;
    this.vpsLoginResolverProvider = vpsLoginResolverProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public ExtendedVisionProfileViewModel get() {
    // Arguments follow newInstance's order: use cases, mapper, the three intent resolvers, then
    // the background and foreground schedulers. A provider that throws here aborts the build
    // before the constructor runs.
    return newInstance(useCasesProvider.get(), mapperProvider.get(), startLoginResolverProvider.get(), detailsResolverProvider.get(), vpsLoginResolverProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static ExtendedVisionProfileViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<ExtendedVisionProfileMapper> mapperProvider,
      Provider<IntentResolver.StartLogin> startLoginResolverProvider,
      Provider<IntentResolver.ExtendedVisionProfileDetails> detailsResolverProvider,
      Provider<IntentResolver.VpsQrCode> vpsLoginResolverProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new ExtendedVisionProfileViewModel_Factory(useCasesProvider, mapperProvider, startLoginResolverProvider, detailsResolverProvider, vpsLoginResolverProvider, backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  /**
   * The three resolver types differ from each other, so a misordered resolver argument fails to
   * compile; the two Scheduler arguments get no such check.
   */
  public static ExtendedVisionProfileViewModel newInstance(UseCases useCases,
      ExtendedVisionProfileMapper mapper, IntentResolver.StartLogin startLoginResolver,
      IntentResolver.ExtendedVisionProfileDetails detailsResolver,
      IntentResolver.VpsQrCode vpsLoginResolver,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new ExtendedVisionProfileViewModel(useCases, mapper, startLoginResolver, detailsResolver, vpsLoginResolver, backgroundScheduler, foregroundScheduler);
  }
}
