/*
 * Groups the app's 22 domain use cases behind one injectable object, so callers take a single
 * dependency. Dagger injects each use case as a Lazy provider, and each public property wraps one
 * provider in a Kotlin lazy delegate. A use case and its dependencies are built only when its
 * property is first read, and later reads return that same instance.
 */
package cn.dravotro.opti.android.domain.usecase

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance is shared across the component, so each use case reached through it
 * is shared by all callers.
 */
@Singleton
class UseCases @Inject constructor(
    private val _analyticsUseCase: Lazy<AnalyticsUseCase>,
    private val _userUseCase: Lazy<UserUseCase>,
    private val _timerUseCase: Lazy<TimerUseCase>,
    private val _recommendationsUseCase: Lazy<RecommendationsUseCase>,
    private val _checkoutUseCase: Lazy<CheckoutUseCase>,
    private val _vpsCodeUseCase: Lazy<VpsCodeUseCase>,
    private val _featureFlagsUseCase: Lazy<FeatureFlagsUseCase>,
    private val _assetsUseCase: Lazy<AssetsUseCase>,
    private val _arUseCase: Lazy<ArUseCase>,
    private val _favoriteUseCase: Lazy<FavoriteUseCase>,
    private val _quizUseCase: Lazy<QuizUseCase>,
    private val _framesToUpdateUseCaseUseCase: Lazy<FramesToUpdateUseCase>,
    private val _ordersUseCase: Lazy<OrdersUseCase>,
    private val _touchPointUseCase: Lazy<TouchPointUseCase>,
    private val _myVisionUseCase: Lazy<MyVisionUseCase>,
    private val _detailReportUseCase: Lazy<DetailReportUseCase>,
    private val _vtoRecordUseCase: Lazy<VtoRecordUseCase>,
    private val _marketingBannerUseCase: Lazy<MarketingBannerUseCase>,
    private val _couponUseCase: Lazy<CouponUseCase>,
    private val _weChatSharingUseCase: Lazy<WeChatSharingUseCase>,
    private val _shoppingCartUseCase: Lazy<ShoppingCartUseCase>,
    private val _profileUseCase: Lazy<ProfileUseCase>
) {

    /**
     * The first read calls get() on the provider, and the lazy delegate, synchronized by default,
     * stores the result so later reads return it without calling get() again.
     */
    val analyticsUseCase: AnalyticsUseCase by lazy {
        _analyticsUseCase.get()
    }

    val userUseCase: UserUseCase by lazy {
        _userUseCase.get()
    }

    val timerUseCase: TimerUseCase by lazy {
        _timerUseCase.get()
    }

    val recommendationsUseCase: RecommendationsUseCase by lazy {
        _recommendationsUseCase.get()
    }

    val checkoutUseCase: CheckoutUseCase by lazy {
        _checkoutUseCase.get()
    }

    val vpsCodeUseCase: VpsCodeUseCase by lazy {
        _vpsCodeUseCase.get()
    }

    val featureFlagsUseCase: FeatureFlagsUseCase by lazy {
        _featureFlagsUseCase.get()
    }

    val assetsUseCase: AssetsUseCase by lazy {
        _assetsUseCase.get()
    }

    val arUseCase: ArUseCase by lazy {
        _arUseCase.get()
    }

    val favoriteUseCase: FavoriteUseCase by lazy {
        _favoriteUseCase.get()
    }

    val quizUseCase: QuizUseCase by lazy {
        _quizUseCase.get()

    }

    /**
     * The backing parameter's name has a doubled UseCase suffix, so a rename must update both this
     * line and the constructor.
     */
    val framesToUpdateUseCase: FramesToUpdateUseCase by lazy {
        _framesToUpdateUseCaseUseCase.get()
    }

    val ordersUseCase: OrdersUseCase by lazy {
        _ordersUseCase.get()
    }

    val touchPointUseCase: TouchPointUseCase by lazy {
        _touchPointUseCase.get()
    }

    val myVisionUseCase: MyVisionUseCase by lazy {
        _myVisionUseCase.get()
    }
    
    val detailReportUseCase: DetailReportUseCase by lazy {
        _detailReportUseCase.get()
    }

    val vtoRecordUseCase: VtoRecordUseCase by lazy {
        _vtoRecordUseCase.get()
    }

    val marketingBannerUseCase: MarketingBannerUseCase by lazy {
        _marketingBannerUseCase.get()
    }

    val couponUseCase: CouponUseCase by lazy {
        _couponUseCase.get()
    }

    val weChatSharingUseCase: WeChatSharingUseCase by lazy {
        _weChatSharingUseCase.get()
    }

    val shoppingCartUseCase: ShoppingCartUseCase by lazy {
        _shoppingCartUseCase.get()
    }

    /**
     * Adding a use case takes both a constructor parameter and a matching lazy property like this
     * one.
     */
    val profileUseCase: ProfileUseCase by lazy {
        _profileUseCase.get()
    }
}
