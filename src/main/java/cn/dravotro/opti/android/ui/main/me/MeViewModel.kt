/*
 * Drives the user's "Me" profile screen: it loads the profile, latest order, available coupons and
 * marketing banners in the background and posts results to LiveData fields on the foreground
 * scheduler. Navigation and dialogs go to the view as Action events on a single processor, and
 * analytics events are sent along the way. start() begins every load; all subscriptions are added
 * to the inherited compositeDisposable. Banner data is kept in cachedBanners so later click events
 * can look up a banner's position by its id.
 */
package cn.dravotro.opti.android.ui.main.me

import android.content.res.Resources
import android.view.MenuItem

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.CouponsResponse
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OrderListResponse
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.UserProfile
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.CouponUseCase
import cn.dravotro.opti.android.domain.usecase.MarketingBannerUseCase
import cn.dravotro.opti.android.domain.usecase.OrdersUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.domain.usecase.UserUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.CouponMapper
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.MarketingBannerViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData
import cn.dravotro.opti.android.util.nowServerTime
import cn.dravotro.opti.android.util.offsetDays
import cn.dravotro.opti.android.util.toYearMonthDayFormat

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * Every asynchronous call subscribes on backgroundScheduler and observes on foregroundScheduler,
 * so LiveData values are set directly with .value rather than postValue.
 */
class MeViewModel @Inject constructor(
        useCases: UseCases,
        private val resources: Resources,
        private val startIntentResolver: IntentResolver.StartLogin,
        private val couponResolver: IntentResolver.Coupon,
        private val quizResolver: IntentResolver.Quiz,
        private val ordersResolver: IntentResolver.MyOrders,
        private val favoritesResolver: IntentResolver.Favorites,
        private val vpsResolver: IntentResolver.VpsQrCode,
        private val contactResolver: IntentResolver.Contact,
        private val urlIntentResolver: IntentResolver.UrlBrowser,
        private val qrCodeReadResolver: IntentResolver.QrCodeRead,
        private val orderMapper: OrderMapper,
        private val marketingBannerMapper: MarketingBannerMapper,
        private val couponMapper: CouponMapper,
        @ForBackground private val backgroundScheduler: Scheduler,
        @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    /**
     * The individual use cases are read once from the UseCases aggregate when the object is built.
     */
    private val userUseCase: UserUseCase = useCases.userUseCase
    private val ordersUseCase: OrdersUseCase = useCases.ordersUseCase
    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase
    private val marketingBannerUseCase: MarketingBannerUseCase = useCases.marketingBannerUseCase
    private val couponUseCase: CouponUseCase = useCases.couponUseCase

    val nameViewData: MutableLiveData<String> = MutableLiveData()
    val phoneViewData: MutableLiveData<String> = MutableLiveData()
    val orderViewData: MutableLiveData<OrderViewData> = MutableLiveData()
    val profileQuizTextViewData: MutableLiveData<String> = MutableLiveData()
    val profileCouponTextViewData: MutableLiveData<String> = MutableLiveData()
    val profileEyeExamTitleTextViewData: MutableLiveData<String> = MutableLiveData()
    val profileEyeExamDateViewData: MutableLiveData<String> = MutableLiveData()

    /**
     * Set to true only when the eye exam is completed; the exam date field is not cleared
     * otherwise.
     */
    val profileEyeExamExistsViewData: MutableLiveData<Boolean> = MutableLiveData()
    val toolbarViewData: MutableLiveData<ToolbarViewData> = MutableLiveData()
    val genderResourceViewData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Each list holds the media of banners in one position, in the order the mapper returned them;
     * it is null when no banner has that position.
     */
    val topBannerViewData: MutableLiveData<List<MediaViewData>> = MutableLiveData()
    val middleBannerViewData: MutableLiveData<List<MediaViewData>> = MutableLiveData()
    val bottomBannerViewData: MutableLiveData<List<MediaViewData>> = MutableLiveData()

    /**
     * A PublishProcessor keeps no past events, so any Action emitted before the view subscribes is
     * lost.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    /**
     * Replaced only by a successful banner load; trackBannerClicked reads it to find the position
     * of a clicked banner.
     */
    private var cachedBanners: List<MarketingBannerViewData> = listOf()

    companion object {
        private val SCREEN: OptiScreen = OptiScreen.Me
    }

    /**
     * Each call starts all loads again and adds new subscriptions, and it tracks a Viewed event
     * each time; the toolbar is set only on the first call, while it is still null.
     */
    fun start() {

        if (toolbarViewData.value == null) {
            toolbarViewData.value = ToolbarViewData(R.string.empty_string, false)
        }
        loadUserProfile()
        loadMeMarketingBanners()
        loadCoupons()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    private fun loadUserProfile() {
        // Profile and orders run at the same time, and their responses arrive in either order, so
        // each item is routed by its type; an error from either source ends the merged stream and
        // goes to handleError.
        Observable.merge(userUseCase.getUserProfile().toObservable(), ordersUseCase.ordersList())
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = ::handleError,
                        onNext = {
                            if (it is ProfileResponse) {
                                loadUserProfileSuccess(it)
                            } else if (it is OrderListResponse) {
                                loadOrdersSuccess(it)
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    private fun loadUserProfileSuccess(profileResponse: ProfileResponse) {
        // Only Success and ExpiredToken are handled; any other response leaves the fields
        // unchanged.
        if (profileResponse is ProfileResponse.Success) {
            profileResponse.userProfile.run {
                nameViewData.value = name
                phoneViewData.value = phoneNumber
                genderResourceViewData.value = gender.avatarRes
                setQuizTextViewData(this)
                setEyeExamViewData(this)
            }
        } else if (profileResponse is ProfileResponse.ExpiredToken) {
            // An expired token sends the user to login through a ReLogin action instead of showing
            // data.
            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
        }
    }

    private fun setEyeExamViewData(userProfile: UserProfile) {
        val eyeExam = userProfile.eyeExam
        // offsetDays() is applied to the exam date, and the result is formatted into the date
        // string.
        if (eyeExam.completed) {
            profileEyeExamExistsViewData.value = true
            val daysPassed = eyeExam.date.offsetDays()
            profileEyeExamTitleTextViewData.value = resources.getString(R.string.me_page_eye_exams_past_dates_prefix)
            profileEyeExamDateViewData.value = resources.getString(R.string.me_page_eye_exams_past_dates, daysPassed)
        } else {
            // The date LiveData is not written in this branch, so it keeps any earlier value; the
            // false flag marks the exam as missing.
            profileEyeExamExistsViewData.value = false
            profileEyeExamTitleTextViewData.value = resources.getString(R.string.me_page_eye_exams_past_dates_prefix_none)
        }
    }

    private fun setQuizTextViewData(userProfile: UserProfile) {
        val quiz = userProfile.quiz
        // A completed quiz shows its date in year-month-day form; otherwise a fixed "none" text is
        // shown.
        if (quiz.completed) {
            val quizDate = quiz.date.toYearMonthDayFormat()
            profileQuizTextViewData.value = resources.getString(R.string.me_page_my_tools_item_quiz_msg,
                    quizDate)
        } else {
            profileQuizTextViewData.value = resources.getString(R.string.me_page_my_tools_item_quiz_msg_none)
        }
    }

    private fun loadOrdersSuccess(ordersListResponse: OrderListResponse) {
        // Only the first order is shown; an empty list makes takeIf return null, so orderViewData
        // is set to null. For example, orders [A, B] show the mapped view data of A.
        if (ordersListResponse is OrderListResponse.Success) {
            orderViewData.value = ordersListResponse.orders
                    .takeIf { it.isNotEmpty() }?.first()?.run {
                orderMapper.toOrderViewData(this)
            }
        } else if (ordersListResponse is OrderListResponse.ExpiredToken) {
            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
        }
    }

    private fun loadCoupons() {
        // The statuses of the AVAILABLE group are sent as their enum names, together with the
        // current server time, so the use case can filter coupons.
        val couponState = CouponGroup.AVAILABLE.toCouponStatus().map { it.name }
        val now = nowServerTime()

        couponUseCase.getCoupons(couponState, now)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = ::loadCouponsSuccess
                )
                .addTo(compositeDisposable)
    }

    private fun loadCouponsSuccess(couponsResponse: CouponsResponse) {
        if (couponsResponse is CouponsResponse.Success) {
            // The count shown is the size of the mapper's grouped list, not the raw response. For
            // example, three mapped coupons put "3" into the message.
            val couponList = couponMapper.getCouponListViewDataByGroup(couponsResponse.coupons)
            profileCouponTextViewData.value = resources.getString(R.string.me_page_my_tools_item_coupon_msg,
                    couponList.size.toString())
        } else if (couponsResponse is CouponsResponse.ExpiredToken) {
            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
        }
    }

    /**
     * Each click handler below first tracks its analytics event and then emits the navigation
     * action.
     */
    fun onOrderViewClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.MeAllOrdersClicked)
        action.onNext(Action.StartNext(ordersResolver.getDestination()))
    }

    /**
     * No analytics event is tracked for the coupon item.
     */
    fun onToolsItemCouponClicked() {
        action.onNext(Action.StartNext(couponResolver.getCouponListDestination()))
    }

    fun onToolsItemQuizClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.MeQuizClicked)
        action.onNext(Action.StartNext(quizResolver.getQuizIntroDestination()))
    }

    fun onToolsItemFaceScanClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.MeFaceScanClicked)
        action.onNext(Action.StartNext(vpsResolver.getDestination()))
    }

    /**
     * This shows a preference alert in the view instead of starting a new screen.
     */
    fun onToolsItemPreferenceClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PreferencesButtonClicked)
        action.onNext(Action.ShowPreferenceAlert)
    }

    fun onToolsItemFavoritesClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.MeFavoriteClicked)
        action.onNext(Action.StartNext(favoritesResolver.getDestination()))
    }

    fun onMyExamBtnClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.MeExamResultClicked)
        action.onNext(Action.ShowProfile)
    }

    /**
     * Banner errors are ignored, so a failed load keeps the last cached banners and their
     * LiveData.
     */
    private fun loadMeMarketingBanners() {
        marketingBannerUseCase.getMeMarketingBanners()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = {},
                        onSuccess = { response ->
                            if (response is MarketingBannersResponse.Success) {
                                cachedBanners = marketingBannerMapper
                                        .getMarketingBannerViewDataList(response.marketingBanners)
                                updateBannerViewData(cachedBanners)
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    private fun updateBannerViewData(list: List<MarketingBannerViewData>) {
        // groupBy keeps the list order within each position. For example, [T1, B1, T2] gives top
        // [T1, T2], middle null and bottom [B1]. Banners with any other position are never shown.
        val map = list.groupBy { it.position }
        topBannerViewData.value = map[BannerPosition.TOP]?.map { it.media }
        middleBannerViewData.value = map[BannerPosition.MIDDLE]?.map { it.media }
        bottomBannerViewData.value = map[BannerPosition.BOTTOM]?.map { it.media }
    }

    /**
     * A blank actionUrl does nothing: there is no navigation and no analytics event.
     */
    fun onBannerClicked(media: MediaViewData) {
        val actionUrl = media.actionUrl

        if (actionUrl.isNotBlank()) {
            action.onNext(
                    Action.StartNext(urlIntentResolver.getDestination(actionUrl))
            )

            trackBannerClicked(media.bannerId)
        }
    }

    /**
     * Menu ids not listed here are ignored.
     */
    fun menuItemClicked(item: MenuItem) {
        when (item.itemId) {
            R.id.profile_contact -> {
                action.onNext(Action.StartNext(contactResolver.getDestination()))
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ContactClicked)
            }
            R.id.profile_logout -> {
                // ReLogin is emitted only when logout completes; an error goes to handleError and
                // the user stays on this screen.
                userUseCase.logout()
                        .subscribeOn(backgroundScheduler)
                        .observeOn(foregroundScheduler)
                        .subscribeBy(
                                onError = ::handleError,
                                onComplete = {
                                    action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                                }
                        )
                        .addTo(compositeDisposable)
                // The logout event is tracked right away, before the logout call has finished.
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.LogOutButtonClicked)
            }
            R.id.profile_qr_code -> {
                action.onNext(Action.StartNext(qrCodeReadResolver.getDestination()))
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ScanQRCodeClicked)
            }
            R.id.profile_vps_login -> {
                action.onNext(Action.StartNext(vpsResolver.getDestination()))
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.VpsLoginClicked)
            }
        }
    }

    private fun trackBannerClicked(bannerId: String) {
        val screen = OptiScreen.Marketing
        val page = OptiPage.MarketingBanner
        // The banner is found by id in the latest cache; if a reload removed it, the position
        // falls back to UNKNOWN.
        val banner = cachedBanners.firstOrNull { it.id == bannerId }
        val position = banner?.position ?: BannerPosition.UNKNOWN
        analyticsUseCase.trackEvent(screen, page,
                OptiAnalyticsEvent.MarketingBannerClicked(bannerId, position))
    }

    /**
     * The index is read from the current list for that position; a null list or an unlisted
     * position sends no event.
     */
    fun onBannerViewed(index: Int, position: BannerPosition) {
        val mediaList = when (position) {
            BannerPosition.TOP -> topBannerViewData.value
            BannerPosition.MIDDLE -> middleBannerViewData.value
            BannerPosition.BOTTOM -> bottomBannerViewData.value
            else -> null
        }
        mediaList
                ?.get(index)
                ?.let { trackBannerViewed(it.bannerId, position) }
    }

    /**
     * Views are sent under the Marketing screen and the MarketingBanner page, the same as clicks,
     * not under this screen.
     */
    private fun trackBannerViewed(bannerId: String, position: BannerPosition) {
        analyticsUseCase.trackEvent(OptiScreen.Marketing, OptiPage.MarketingBanner,
                OptiAnalyticsEvent.MarketingBannerViewed(bannerId, position))
    }
}
