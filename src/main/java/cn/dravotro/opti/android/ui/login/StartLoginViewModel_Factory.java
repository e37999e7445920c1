/*
 * Creates StartLoginViewModel objects from three dependencies: an SMS-login intent resolver, a
 * privacy-policy intent resolver, and an analytics use case. The constructor and create() only
 * store the three providers. Each get() pulls one value from each provider and builds a new view
 * model. newInstance takes already resolved values and skips the providers.
 */
package cn.dravotro.opti.android.ui.login;

import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase;
import cn.dravotro.opti.android.ui.common.IntentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartLoginViewModel_Factory implements Factory<StartLoginViewModel> {
  private final Provider<IntentResolver.SmsLogin> smsIntentProvider;

  private final Provider<IntentResolver.PrivacyPolicy> privacyIntentProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  /**
   * Storing providers instead of values postpones resolving them until get(), so building this
   * factory does not create any dependency.
   */
  public StartLoginViewModel_Factory(Provider<IntentResolver.SmsLogin> smsIntentProvider,
      Provider<IntentResolver.PrivacyPolicy> privacyIntentProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    this.smsIntentProvider = smsIntentProvider;
    this.privacyIntentProvider = privacyIntentProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
  }

  @Override
  public StartLoginViewModel get() {
    // The providers are called in argument order, once each per get(). The two resolver parameters
    // have different nested IntentResolver types, so swapping them fails to compile.
    return new StartLoginViewModel(
        smsIntentProvider.get(), privacyIntentProvider.get(), analyticsUseCaseProvider.get());
  }

  public static StartLoginViewModel_Factory create(
      Provider<IntentResolver.SmsLogin> smsIntentProvider,
      Provider<IntentResolver.PrivacyPolicy> privacyIntentProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider) {
    return new StartLoginViewModel_Factory(
        smsIntentProvider, privacyIntentProvider, analyticsUseCaseProvider);
  }

  public static StartLoginViewModel newInstance(
      IntentResolver.SmsLogin smsIntent,
      IntentResolver.PrivacyPolicy privacyIntent,
      AnalyticsUseCase analyticsUseCase) {
    return new StartLoginViewModel(smsIntent, privacyIntent, analyticsUseCase);
  }
}
