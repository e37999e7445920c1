/*
 * Builds address detail view models. get() asks each of eight providers for a value, passes seven
 * of them to the constructor in declaration order, and then sets the Context through the base
 * view-model injector. The static create method wraps the providers in a new factory, while
 * newInstance runs only the constructor and leaves the Context unset.
 */
package cn.dravotro.opti.android.ui.checkout.address;

import android.content.Context;

import cn.dravotro.opti.android.domain.usecase.UseCases;
import cn.dravotro.opti.android.ui.common.BaseViewModel_MembersInjector;
import cn.dravotro.opti.android.ui.common.BuildConfiguration;
import cn.dravotro.opti.android.ui.common.IntentResolver;
import cn.dravotro.opti.android.ui.mapper.OrderMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddressDetailViewModel_Factory implements Factory<AddressDetailViewModel> {
  private final Provider<UseCases> usesCasesProvider;

  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<IntentResolver.StartLogin> startIntentResolverProvider;

  private final Provider<IntentResolver.AddressDetailPage> addressIntentResolverProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  /**
   * This field has the same Provider<Scheduler> type as the next one, so swapping the background
   * and foreground arguments in the constructor or in create still compiles, and only the
   * parameter position tells them apart.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * The Context is not a constructor argument of the view model but is written after construction,
   * so the view model cannot rely on it inside its own constructor.
   */
  private final Provider<Context> contextProvider;

  public AddressDetailViewModel_Factory(Provider<UseCases> usesCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.AddressDetailPage> addressIntentResolverProvider,
      Provider<OrderMapper> orderMapperProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    this.usesCasesProvider = usesCasesProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.startIntentResolverProvider = startIntentResolverProvider;
    this.addressIntentResolverProvider = addressIntentResolverProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a fresh view model and pulls one value from every provider, so whether
   * collaborators are shared between view models depends on how each provider is bound.
   */
  @Override
  public AddressDetailViewModel get() {
    AddressDetailViewModel instance = new AddressDetailViewModel(usesCasesProvider.get(), buildConfigurationProvider.get(), startIntentResolverProvider.get(), addressIntentResolverProvider.get(), orderMapperProvider.get(), backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
    BaseViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AddressDetailViewModel_Factory create(Provider<UseCases> usesCasesProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<IntentResolver.StartLogin> startIntentResolverProvider,
      Provider<IntentResolver.AddressDetailPage> addressIntentResolverProvider,
      Provider<OrderMapper> orderMapperProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider, Provider<Context> contextProvider) {
    return new AddressDetailViewModel_Factory(usesCasesProvider, buildConfigurationProvider, startIntentResolverProvider, addressIntentResolverProvider, orderMapperProvider, backgroundSchedulerProvider, foregroundSchedulerProvider, contextProvider);
  }

  /**
   * Callers who use this path must set the Context themselves, for example through
   * BaseViewModel_MembersInjector.injectContext, or the view model keeps it unset.
   */
  public static AddressDetailViewModel newInstance(UseCases usesCases,
      BuildConfiguration buildConfiguration, IntentResolver.StartLogin startIntentResolver,
      IntentResolver.AddressDetailPage addressIntentResolver, OrderMapper orderMapper,
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new AddressDetailViewModel(usesCases, buildConfiguration, startIntentResolver, addressIntentResolver, orderMapper, backgroundScheduler, foregroundScheduler);
  }
}
