/*
 * Builds VpsQrCodeViewModel objects for Dagger. get asks each of six providers for a value, passes
 * five of them to the constructor, then sets the context through the base view model injector. The
 * static create method wraps the providers in a new factory. newInstance instead builds a view
 * model from ready values, skips the context step, and leaves that step to the caller.
 */
package cn.dravotro.opti.android.ui.vpsqrcode;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VpsQrCodeViewModel_Factory implements Factory<VpsQrCodeViewModel> {
    private final Provider<UseCases> useCasesProvider;
    private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;
    private final Provider<QrCodeGenerator> qrCodeGeneratorProvider;
    /**
     * Two providers share the Scheduler type, so only argument position tells background from
     * foreground. Swapping them would still compile but would run work on the wrong scheduler.
     */
    private final Provider<Scheduler> backgroundSchedulerProvider;
    private final Provider<Scheduler> foregroundSchedulerProvider;
    private final Provider<Context> contextProvider;

    public VpsQrCodeViewModel_Factory(Provider<UseCases> useCasesProvider,
                                      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
                                      Provider<QrCodeGenerator> qrCodeGeneratorProvider,
                                      Provider<Scheduler> backgroundSchedulerProvider,
                                      Provider<Scheduler> foregroundSchedulerProvider,
                                      Provider<Context> contextProvider) {
        this.useCasesProvider = useCasesProvider;
        this.startIntentResolverProvider = startIntentResolverProvider;
        this.qrCodeGeneratorProvider = qrCodeGeneratorProvider;
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
        this.foregroundSchedulerProvider = foregroundSchedulerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public VpsQrCodeViewModel get() {
        // Arguments follow the stored provider order, with the background scheduler passed before
        // the foreground one, and each call builds a new view model.
        VpsQrCodeViewModel instance = new VpsQrCodeViewModel(useCasesProvider.get(), startIntentResolverProvider.get(), qrCodeGeneratorProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
        // Context is injected only after the constructor returns, so the VpsQrCodeViewModel
        // constructor cannot rely on it.
        BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static VpsQrCodeViewModel_Factory create(Provider<UseCases> useCasesProvider,
                                                    Provider<IntentResolver.StartLogin> startIntentResolverProvider,
                                                    Provider<QrCodeGenerator> qrCodeGeneratorProvider,
                                                    Provider<Scheduler> backgroundSchedulerProvider,
                                                    Provider<Scheduler> foregroundSchedulerProvider,
                                                    Provider<Context> contextProvider) {
        return new VpsQrCodeViewModel_Factory(useCasesProvider, startIntentResolverProvider, qrCodeGeneratorProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
    }

    /**
     * The result has no context set, so callers on this path must inject it themselves, for
     * example through VpsQrCodeViewModel_MembersInjector.
     */
    public static VpsQrCodeViewModel newInstance(UseCases useCases,
                                                 IntentResolver.StartLogin startIntentResolver,
                                                 QrCodeGenerator qrCodeGenerator,
                                                 Scheduler backgroundScheduler,
                                                 Scheduler foregroundScheduler) {
        return new VpsQrCodeViewModel(useCases, startIntentResolver, qrCodeGenerator, backgroundScheduler, foregroundScheduler);
    }
}
