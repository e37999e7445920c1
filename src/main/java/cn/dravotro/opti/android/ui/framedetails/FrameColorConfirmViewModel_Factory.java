/*
 * Constructs a FrameColorConfirmViewModel from six providers through newInstance, then sets its
 * Context via BaseViewModel_MembersInjector, the same two-step pattern as the favorites view-model
 * factory. The Context is written only after the constructor returns, so the constructor cannot
 * rely on it. Every get call returns a new object.
 */
package cn.dravotro.opti.android.ui.framedetails;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.ColorMapper;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FrameColorConfirmViewModel_Factory implements Factory<FrameColorConfirmViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<IntentResolver.LensSelection> lensSelectionResolverProvider;

  private final Provider<FrameMapper> frameMapperProvider;

  private final Provider<ColorMapper> colorMapperProvider;

  /**
   * The background and foreground schedulers have the same type and are matched only by argument
   * position. Exchanging them in the constructor, create or newInstance still compiles but swaps
   * which scheduler the view model uses for each role.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<Context> contextProvider;

  public FrameColorConfirmViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.LensSelection> lensSelectionResolverProvider,
      Provider<FrameMapper> frameMapperProvider, Provider<ColorMapper> colorMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.lensSelectionResolverProvider = lensSelectionResolverProvider;
    this.frameMapperProvider = frameMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FrameColorConfirmViewModel get() {
    // Providers are read in declaration order, each once per call. A provider that throws stops
    // construction before the Context step is reached.
    FrameColorConfirmViewModel instance = newInstance(useCasesProvider.get(), lensSelectionResolverProvider.get(), frameMapperProvider.get(), colorMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Skipping this step leaves the base view model's Context unset.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static FrameColorConfirmViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<IntentResolver.LensSelection> lensSelectionResolverProvider,
      Provider<FrameMapper> frameMapperProvider, Provider<ColorMapper> colorMapperProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new FrameColorConfirmViewModel_Factory(useCasesProvider, lensSelectionResolverProvider, frameMapperProvider, colorMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Leaves the Context unset, so callers other than get must inject it themselves.
   */
  public static FrameColorConfirmViewModel newInstance(UseCases useCases,
      IntentResolver.LensSelection lensSelectionResolver, FrameMapper frameMapper,
      ColorMapper colorMapper, Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new FrameColorConfirmViewModel(useCases, lensSelectionResolver, frameMapper, colorMapper, backgroundScheduler, foregroundScheduler);
  }
}
