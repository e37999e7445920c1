/*
 * Supplies a UseCases object that holds twenty-two use-case handles, each a Lazy built from its
 * Provider by DoubleCheck.lazy. The dependency graph passes the providers in through create() or
 * the constructor, and the factory keeps them unchanged. get() wraps them in one fixed positional
 * order that must match the UseCases constructor. newInstance() takes the same order but receives
 * Lazy handles that are already built, so laziness and caching are then up to the caller. A
 * DoubleCheck Lazy asks its provider once, on first read, and returns that same instance
 * afterwards. It guards the first read with a lock, so concurrent readers also see one instance.
 */
package cn.dravotro.opti.android.domain.usecase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UseCases from twenty-two use-case providers. No use case is created when this factory is
 * built or when get() runs. Each one is created only when UseCases first reads its Lazy handle.
 */
public final class UseCases_Factory implements Factory<UseCases> {
  /**
   * The twenty-two provider fields are assigned once in the constructor and read only in get().
   * None of them is called here, so building this factory creates no use case, and none of them is
   * checked for null.
   */
  private final Provider<AnalyticsUseCase> _analyticsUseCaseProvider;

  private final Provider<UserUseCase> _userUseCaseProvider;

  private final Provider<TimerUseCase> _timerUseCaseProvider;

  private final Provider<RecommendationsUseCase> _recommendationsUseCaseProvider;

  private final Provider<CheckoutUseCase> _checkoutUseCaseProvider;

  private final Provider<VpsCodeUseCase> _vpsCodeUseCaseProvider;

  private final Provider<FeatureFlagsUseCase> _featureFlagsUseCaseProvider;

  private final Provider<AssetsUseCase> _assetsUseCaseProvider;

  private final Provider<ArUseCase> _arUseCaseProvider;

  private final Provider<FavoriteUseCase> _favoriteUseCaseProvider;

  private final Provider<QuizUseCase> _quizUseCaseProvider;

  /**
   * Holds the provider passed in as framesToUpdateUseCaseProvider, which goes to the twelfth
   * position of the UseCases constructor.
   */
  private final Provider<FramesToUpdateUseCase> _framesToUpdateUseCaseUseCaseProvider;

  private final Provider<OrdersUseCase> _ordersUseCaseProvider;

  private final Provider<TouchPointUseCase> _touchPointUseCaseProvider;

  private final Provider<MyVisionUseCase> _myVisionUseCaseProvider;

  private final Provider<DetailReportUseCase> _detailReportUseCaseProvider;

  private final Provider<VtoRecordUseCase> _vtoRecordUseCaseProvider;

  private final Provider<MarketingBannerUseCase> _marketingBannerUseCaseProvider;

  private final Provider<CouponUseCase> _couponUseCaseProvider;

  private final Provider<WeChatSharingUseCase> _weChatSharingUseCaseProvider;

  private final Provider<ShoppingCartUseCase> _shoppingCartUseCaseProvider;

  private final Provider<ProfileUseCase> _profileUseCaseProvider;

  /**
   * Parameter order is the order in which get() and create() pass values on. Swapping two
   * providers of different types would not compile, because each parameter has its own generic
   * type.
   */
  public UseCases_Factory(Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<TimerUseCase> timerUseCaseProvider,
      Provider<RecommendationsUseCase> recommendationsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<VpsCodeUseCase> vpsCodeUseCaseProvider,
      Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider, Provider<ArUseCase> arUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider, Provider<QuizUseCase> quizUseCaseProvider,
      Provider<FramesToUpdateUseCase> framesToUpdateUseCaseProvider,
      Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<TouchPointUseCase> touchPointUseCaseProvider,
      Provider<MyVisionUseCase> myVisionUseCaseProvider,
      Provider<DetailReportUseCase> detailReportUseCaseProvider,
      Provider<VtoRecordUseCase> vtoRecordUseCaseProvider,
      Provider<MarketingBannerUseCase> marketingBannerUseCaseProvider,
      Provider<CouponUseCase> couponUseCaseProvider,
      Provider<WeChatSharingUseCase> weChatSharingUseCaseProvider,
      Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    // These are plain stores in parameter order, and no provider is invoked. A failing provider
    // therefore fails only later, when UseCases first reads its Lazy handle.
    this._analyticsUseCaseProvider = analyticsUseCaseProvider;
    this._userUseCaseProvider = userUseCaseProvider;
    this._timerUseCaseProvider = timerUseCaseProvider;
    this._recommendationsUseCaseProvider = recommendationsUseCaseProvider;
    this._checkoutUseCaseProvider = checkoutUseCaseProvider;
    this._vpsCodeUseCaseProvider = vpsCodeUseCaseProvider;
    this._featureFlagsUseCaseProvider = featureFlagsUseCaseProvider;
    this._assetsUseCaseProvider = assetsUseCaseProvider;
    this._arUseCaseProvider = arUseCaseProvider;
    this._favoriteUseCaseProvider = favoriteUseCaseProvider;
    this._quizUseCaseProvider = quizUseCaseProvider;
    this._framesToUpdateUseCaseUseCaseProvider = framesToUpdateUseCaseProvider;
    this._ordersUseCaseProvider = ordersUseCaseProvider;
    this._touchPointUseCaseProvider = touchPointUseCaseProvider;
    this._myVisionUseCaseProvider = myVisionUseCaseProvider;
    this._detailReportUseCaseProvider = detailReportUseCaseProvider;
    this._vtoRecordUseCaseProvider = vtoRecordUseCaseProvider;
    this._marketingBannerUseCaseProvider = marketingBannerUseCaseProvider;
    this._couponUseCaseProvider = couponUseCaseProvider;
    this._weChatSharingUseCaseProvider = weChatSharingUseCaseProvider;
    this._shoppingCartUseCaseProvider = shoppingCartUseCaseProvider;
    this._profileUseCaseProvider = profileUseCaseProvider;
  }

  /**
   * Each call returns a new UseCases with new Lazy wrappers, so caching is per wrapper. Within one
   * UseCases, repeated reads of a handle give one instance. Whether two UseCases share a use case
   * depends on the providers passed in, for example a provider that is itself scoped or already
   * Lazy.
   */
  @Override
  public UseCases get() {
    // Arguments are positional and must keep the UseCases constructor order, with analytics first
    // and profile twenty-second. DoubleCheck.lazy only wraps each provider, so this line calls no
    // provider.get() and is not affected by a provider that would throw.
    return new UseCases(DoubleCheck.lazy(_analyticsUseCaseProvider), DoubleCheck.lazy(_userUseCaseProvider), DoubleCheck.lazy(_timerUseCaseProvider), DoubleCheck.lazy(_recommendationsUseCaseProvider), DoubleCheck.lazy(_checkoutUseCaseProvider), DoubleCheck.lazy(_vpsCodeUseCaseProvider), DoubleCheck.lazy(_featureFlagsUseCaseProvider), DoubleCheck.lazy(_assetsUseCaseProvider), DoubleCheck.lazy(_arUseCaseProvider), DoubleCheck.lazy(_favoriteUseCaseProvider), DoubleCheck.lazy(_quizUseCaseProvider), DoubleCheck.lazy(_framesToUpdateUseCaseUseCaseProvider), DoubleCheck.lazy(_ordersUseCaseProvider), DoubleCheck.lazy(_touchPointUseCaseProvider), DoubleCheck.lazy(_myVisionUseCaseProvider), DoubleCheck.lazy(_detailReportUseCaseProvider), DoubleCheck.lazy(_vtoRecordUseCaseProvider), DoubleCheck.lazy(_marketingBannerUseCaseProvider), DoubleCheck.lazy(_couponUseCaseProvider), DoubleCheck.lazy(_weChatSharingUseCaseProvider), DoubleCheck.lazy(_shoppingCartUseCaseProvider), DoubleCheck.lazy(_profileUseCaseProvider));
  }

  /**
   * The dependency graph uses this static entry point. It forwards all twenty-two providers, in
   * the same order, to the constructor and adds no caching or checks.
   */
  public static UseCases_Factory create(
      Provider<AnalyticsUseCase> analyticsUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<TimerUseCase> timerUseCaseProvider,
      Provider<RecommendationsUseCase> recommendationsUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<VpsCodeUseCase> vpsCodeUseCaseProvider,
      Provider<FeatureFlagsUseCase> featureFlagsUseCaseProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider, Provider<ArUseCase> arUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider, Provider<QuizUseCase> quizUseCaseProvider,
      Provider<FramesToUpdateUseCase> framesToUpdateUseCaseProvider,
      Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<TouchPointUseCase> touchPointUseCaseProvider,
      Provider<MyVisionUseCase> myVisionUseCaseProvider,
      Provider<DetailReportUseCase> detailReportUseCaseProvider,
      Provider<VtoRecordUseCase> vtoRecordUseCaseProvider,
      Provider<MarketingBannerUseCase> marketingBannerUseCaseProvider,
      Provider<CouponUseCase> couponUseCaseProvider,
      Provider<WeChatSharingUseCase> weChatSharingUseCaseProvider,
      Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    // Each call returns a separate UseCases_Factory over the given providers, and nothing is
    // cached or shared between factories made here.
    return new UseCases_Factory(analyticsUseCaseProvider, userUseCaseProvider, timerUseCaseProvider, recommendationsUseCaseProvider, checkoutUseCaseProvider, vpsCodeUseCaseProvider, featureFlagsUseCaseProvider, assetsUseCaseProvider, arUseCaseProvider, favoriteUseCaseProvider, quizUseCaseProvider, framesToUpdateUseCaseProvider, ordersUseCaseProvider, touchPointUseCaseProvider, myVisionUseCaseProvider, detailReportUseCaseProvider, vtoRecordUseCaseProvider, marketingBannerUseCaseProvider, couponUseCaseProvider, weChatSharingUseCaseProvider, shoppingCartUseCaseProvider, profileUseCaseProvider);
  }

  /**
   * Builds UseCases directly from Lazy handles supplied by the caller, without DoubleCheck
   * wrapping, so each handle is used as it is. If a handle does not cache, each read of it may
   * yield a new use case.
   */
  public static UseCases newInstance(Lazy<AnalyticsUseCase> _analyticsUseCase,
      Lazy<UserUseCase> _userUseCase, Lazy<TimerUseCase> _timerUseCase,
      Lazy<RecommendationsUseCase> _recommendationsUseCase,
      Lazy<CheckoutUseCase> _checkoutUseCase, Lazy<VpsCodeUseCase> _vpsCodeUseCase,
      Lazy<FeatureFlagsUseCase> _featureFlagsUseCase, Lazy<AssetsUseCase> _assetsUseCase,
      Lazy<ArUseCase> _arUseCase, Lazy<FavoriteUseCase> _favoriteUseCase,
      Lazy<QuizUseCase> _quizUseCase,
      Lazy<FramesToUpdateUseCase> _framesToUpdateUseCaseUseCase,
      Lazy<OrdersUseCase> _ordersUseCase, Lazy<TouchPointUseCase> _touchPointUseCase,
      Lazy<MyVisionUseCase> _myVisionUseCase, Lazy<DetailReportUseCase> _detailReportUseCase,
      Lazy<VtoRecordUseCase> _vtoRecordUseCase,
      Lazy<MarketingBannerUseCase> _marketingBannerUseCase, Lazy<CouponUseCase> _couponUseCase,
      Lazy<WeChatSharingUseCase> _weChatSharingUseCase,
      Lazy<ShoppingCartUseCase> _shoppingCartUseCase, Lazy<ProfileUseCase> _profileUseCase) {
    // Uses the same positional order as get(), and the parameter named
    // _framesToUpdateUseCaseUseCase fills the twelfth slot.
    return new UseCases(_analyticsUseCase, _userUseCase, _timerUseCase, _recommendationsUseCase, _checkoutUseCase, _vpsCodeUseCase, _featureFlagsUseCase, _assetsUseCase, _arUseCase, _favoriteUseCase, _quizUseCase, _framesToUpdateUseCaseUseCase, _ordersUseCase, _touchPointUseCase, _myVisionUseCase, _detailReportUseCase, _vtoRecordUseCase, _marketingBannerUseCase, _couponUseCase, _weChatSharingUseCase, _shoppingCartUseCase, _profileUseCase);
  }
}
