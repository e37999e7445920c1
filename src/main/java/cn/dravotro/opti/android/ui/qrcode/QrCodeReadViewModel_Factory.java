/*
 * Creates QrCodeReadViewModel objects from ten providers. get() passes nine provider values to the
 * constructor in a fixed positional order, then sets the base view model's context through
 * BaseViewModel_MembersInjector.injectContext. Because the context is set only after construction,
 * the view model constructor cannot rely on it. create() just wraps the providers in a new
 * factory, and newInstance() runs the constructor alone, leaving the context for the caller to
 * inject.
 */
package cn.dravotro.opti.android.ui.qrcode;

import android.content.Context;
import android.content.res.Resources;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.FrameMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QrCodeReadViewModel_Factory implements Factory<QrCodeReadViewModel> {
  private final Provider<UseCases> useCasesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.FrameDetails> frameDetailsResolverProvider;

  private final Provider<IntentResolver.Outer> outResolverProvider;

  private final Provider<FrameMapper> mapperProvider;

  private final Provider<QrCodeParser> qrCodeParserProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  /**
   * Same type as backgroundSchedulerProvider, so only argument order tells them apart. Swapping
   * them still compiles but exchanges which scheduler the view model receives as background and
   * which as foreground.
   */
  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Not a constructor argument: used only after construction, through the base-class context
   * injector.
   */
  private final Provider<Context> contextProvider;

  public QrCodeReadViewModel_Factory(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsResolverProvider,
      Provider<IntentResolver.Outer> outResolverProvider,
      Provider<FrameMapper> mapperProvider,
      Provider<QrCodeParser> qrCodeParserProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.frameDetailsResolverProvider = frameDetailsResolverProvider;
    this.outResolverProvider = outResolverProvider;
    this.mapperProvider = mapperProvider;
    this.qrCodeParserProvider = qrCodeParserProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QrCodeReadViewModel get() {
    // Each call asks every provider for a value and builds a fresh view model. The argument order
    // must match the QrCodeReadViewModel constructor exactly, which matters most for the two
    // Scheduler values, because the compiler cannot tell them apart.
    QrCodeReadViewModel instance = newInstance(useCasesProvider.get(), resourcesProvider.get(), startIntentResolverProvider.get(), frameDetailsResolverProvider.get(), outResolverProvider.get(), mapperProvider.get(), qrCodeParserProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    // Runs after the constructor, so any code in the constructor runs before the context is
    // assigned.
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static QrCodeReadViewModel_Factory create(Provider<UseCases> useCasesProvider,
      Provider<Resources> resourcesProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.FrameDetails> frameDetailsResolverProvider,
      Provider<IntentResolver.Outer> outResolverProvider,
      Provider<FrameMapper> mapperProvider,
      Provider<QrCodeParser> qrCodeParserProvider,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<Context> contextProvider) {
    return new QrCodeReadViewModel_Factory(useCasesProvider, resourcesProvider, startIntentResolverProvider, frameDetailsResolverProvider, outResolverProvider, mapperProvider, qrCodeParserProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Skips the context injection done in get(); callers must apply
   * BaseViewModel_MembersInjector.injectContext themselves.
   */
  public static QrCodeReadViewModel newInstance(UseCases useCases, Resources resources,
      IntentResolver.StartLogin startIntentResolver, IntentResolver.FrameDetails frameDetailsResolver,
      IntentResolver.Outer outResolver,
      FrameMapper mapper, QrCodeParser qrCodeParser, Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    return new QrCodeReadViewModel(useCases, resources, startIntentResolver, frameDetailsResolver, outResolver, mapper, qrCodeParser, backgroundScheduler, foregroundScheduler);
  }
}
