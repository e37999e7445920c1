/*
 * Drives the My Vision screen. start() fetches the current user, the user profile and the
 * marketing banners. The profile's completion flags (quiz, eye exam, user-input exam and face
 * scan) decide which further requests run and which sections are shown. Each request runs on the
 * background scheduler and is observed on the foreground scheduler, where its result is mapped
 * into the public LiveData fields the screen observes. Navigation and re-login requests go out
 * through the action processor, and screen analytics depend on the page that refreshOptiPage
 * picks, so events raised before a profile loads are not sent.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.ExamSourceType
import cn.dravotro.opti.android.domain.model.LensesResponse
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.RecommendationCountResponse
import cn.dravotro.opti.android.domain.model.UserEyeInfoResponse
import cn.dravotro.opti.android.domain.model.UserVisionStatusResponse
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.MarketingBannerUseCase
import cn.dravotro.opti.android.domain.usecase.MyVisionUseCase
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.TouchPointUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.domain.usecase.UserUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.LensMapper
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper
import cn.dravotro.opti.android.ui.mapper.MyVisionMapper
import cn.dravotro.opti.android.ui.model.MarketingBannerViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensesViewData
import cn.dravotro.opti.android.ui.model.ToolbarTextViewData
import cn.dravotro.opti.android.ui.model.UserEyeInfoViewData
import cn.dravotro.opti.android.ui.model.UserVisionStatusViewData
import cn.dravotro.opti.android.util.getGreetingTextResource
import cn.dravotro.opti.android.util.nowLocal
import cn.dravotro.opti.android.util.toYearMonthDayFormat

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * Use cases come from the UseCases bundle. The intent resolvers supply the destinations wrapped in
 * Action values, and the mappers turn responses into view data.
 */
class MyVisionViewModel @Inject constructor(
    useCases: UseCases,
    private val resources: Resources,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val quizResolver: IntentResolver.Quiz,
    private val vpsResolver: IntentResolver.VpsQrCode,
    private val detailReportResolver: IntentResolver.DetailReport,
    private val urlIntentResolver: IntentResolver.UrlBrowser,
    private val myVisionMapper: MyVisionMapper,
    private val lensMapper: LensMapper,
    private val marketingBannerMapper: MarketingBannerMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val userUseCase: UserUseCase = useCases.userUseCase
    private val myVisionUseCase: MyVisionUseCase = useCases.myVisionUseCase
    private val recommendationsUseCase: RecommendationsUseCase = useCases.recommendationsUseCase
    private val touchPointUseCase: TouchPointUseCase = useCases.touchPointUseCase
    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase
    private val marketingBannerUseCase: MarketingBannerUseCase = useCases.marketingBannerUseCase

    /**
     * Assigned only when getCurrentUser succeeds; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var currentUser: CurrentUser

    /**
     * Local copy of the compare toggle. It starts at false, and each onEyeInfoSwitchButtonClicked
     * flips it and republishes it.
     */
    private var eyeInfoImageSwitch = false
    /**
     * Analytics page for screen events. It stays null until the first successful profile load, and
     * trackEvent drops events while it is null.
     */
    private var page: OptiPage? = null

    val toolbarTextViewData = MutableLiveData<ToolbarTextViewData>()
    val eyeInfoViewData = MutableLiveData<UserEyeInfoViewData>()
    val visionStatusViewData = MutableLiveData<UserVisionStatusViewData>()
    val lensesViewData = MutableLiveData<RecommendedLensesViewData>()
    val eyeInfoImageSwitchViewData = MutableLiveData<Boolean>()
    /**
     * Count of fitting frames as a string; it is set to an empty string when no face scan is
     * completed.
     */
    val frameXCountViewData = MutableLiveData<String>()
    val detailReportShowViewData = MutableLiveData<Boolean>()
    val solutionButtonShowViewData = MutableLiveData<Boolean>()
    val visionStatusShowViewData = MutableLiveData<Boolean>()
    val solutionsShowViewData = MutableLiveData<Boolean>()
    /**
     * True when no eye exam is completed, so the prescription-input header shows only for users
     * without an exam.
     */
    val userInputPrescriptionHeaderVisibilityViewData = MutableLiveData<Boolean>()

    /**
     * One list per banner position. A position with no banners receives null, not an empty list.
     */
    val topBannerViewData = MutableLiveData<List<MediaViewData>>()
    val middleBannerViewData = MutableLiveData<List<MediaViewData>>()
    val bottomBannerViewData = MutableLiveData<List<MediaViewData>>()

    /**
     * Hot stream of navigation and re-login events for the view. A PublishProcessor does not
     * replay, so items emitted while nothing is subscribed are lost.
     */
    val action = PublishProcessor.create<Action>()!!

    /**
     * Avatar size in pixels, read once from resources and passed to every ToolbarTextViewData.
     */
    private val logoSize = resources.getDimensionPixelSize(R.dimen.grid40)

    /**
     * Stays UNKNOWN until lenses load, and is attached to the detail report and prescription
     * button analytics.
     */
    private var examSourceType = ExamSourceType.UNKNOWN

    /**
     * Last mapped banner list, kept so trackBannerClicked can look up a banner's position by id.
     */
    private var cachedBanners: List<MarketingBannerViewData> = emptyList()

    /**
     * The null check on the toolbar value makes repeated calls do nothing once a greeting has been
     * set. If both the user request and the profile request fail, the next call retries all three
     * loads. The user and profile requests run concurrently and both set the toolbar, so whichever
     * succeeds later decides whether the exam-date sub-label is present.
     */
    fun start() {
        if (toolbarTextViewData.value == null) {
            userUseCase.getCurrentUser()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                    onError = this::handleError,
                    onSuccess = {
                        currentUser = it
                        val text = resources.getString(nowLocal().getGreetingTextResource(), currentUser.name)
                        toolbarTextViewData.value = ToolbarTextViewData(text, null, false, it.gender.avatarRes, logoSize)
                    }
                ).addTo(compositeDisposable)

            loadProfile()
            loadMyVisionMarketingBanners()
        }
    }

    private fun loadProfile() {
        userUseCase.getUserProfile()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = this::loadUserProfileSuccess
            ).addTo(compositeDisposable)
    }

    /**
     * On Success, rebuilds the toolbar, picks the analytics page and fans out to the dependent
     * loads; on ExpiredToken, asks the view to re-login. The page is set before the dependent
     * loads start, so the events in their success handlers can be tracked.
     */
    private fun loadUserProfileSuccess(profileResponse: ProfileResponse) {
        when (profileResponse) {
            is ProfileResponse.Success -> {
                val userProfile = profileResponse.userProfile
                val text = resources.getString(nowLocal().getGreetingTextResource(), userProfile.name)
                // The exam-date sub-label appears only when an eye exam is completed; otherwise
                // null leaves the second toolbar line empty.
                val subLabelText = if (userProfile.eyeExam.completed) {
                    resources.getString(R.string.my_vision_toolbar_eye_exam_date, userProfile.eyeExam.date.toYearMonthDayFormat())
                } else {
                    null
                }
                toolbarTextViewData.value = ToolbarTextViewData(text, subLabelText, false, userProfile.gender.avatarRes, logoSize)

                // The user-input exam flag is read here but affects only whether the detail report
                // button shows.
                val hasQuiz = userProfile.quiz.completed
                val hasEyeExam = userProfile.eyeExam.completed
                val hasEyeGlassPrescription = userProfile.userInputExam.completed
                val hasFaceScan = userProfile.faceScan.completed
                refreshOptiPage(hasQuiz, hasEyeExam, hasFaceScan)

                // Without an eye exam, the eye info is cleared and lenses get the EMPTY
                // placeholder, so no earlier data stays on screen.
                if (hasEyeExam) {
                    getEyeUserInfo()
                    getRecommendationLenses()
                } else {
                    eyeInfoViewData.value = null
                    lensesViewData.value = RecommendedLensesViewData.EMPTY
                }

                userInputPrescriptionHeaderVisibilityViewData.value = !hasEyeExam

                // Vision status is hidden while its request is in flight, and
                // loadVisionStatusSuccess shows it again. With neither a quiz nor an eye exam, it
                // is shown straight away with null data.
                if (hasQuiz || hasEyeExam) {
                    visionStatusShowViewData.value = false
                    getVisionStatus(hasEyeExam)
                } else {
                    visionStatusViewData.value = null
                    visionStatusShowViewData.value = true
                }

                // For example, an exam with neither objective nor subjective results and no
                // user-input exam gives false, while a completed user-input exam alone gives true.
                detailReportShowViewData.value = if (hasEyeGlassPrescription || (hasEyeExam and (userProfile.eyeExam.hasObjective or userProfile.eyeExam.hasSubjective))) {
                    true
                } else {
                    false
                }

                // The face-scan fit count is requested only after a completed face scan.
                if (hasFaceScan) {
                    loadFitFaceCount()
                } else {
                    frameXCountViewData.value = ""
                }

                // The solutions button shows when either a face scan or an eye exam is completed.
                solutionButtonShowViewData.value = if (hasFaceScan or hasEyeExam) {
                    true
                } else {
                    false
                }
            }

            is ProfileResponse.ExpiredToken -> {
                // Expired tokens are handled the same way in every response handler: a ReLogin
                // action carrying the start-login destination.
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
        }
    }

    /**
     * hasEyeExam is captured and passed to the mapper, so the status view data can differ for
     * users who completed only the quiz.
     */
    private fun getVisionStatus(hasEyeExam: Boolean) {
        myVisionUseCase.getEyeVisionStatus()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { loadVisionStatusSuccess(it, hasEyeExam) }
            ).addTo(compositeDisposable)
    }

    private fun getEyeUserInfo() {
        myVisionUseCase.getEyeUserInfo()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = this::loadEyeInfoSuccess
            ).addTo(compositeDisposable)
    }

    /**
     * doAfterSuccess runs after the success handler and reveals the solutions section on any
     * successful emission, ExpiredToken included; errors leave the section unchanged.
     */
    private fun getRecommendationLenses() {
        recommendationsUseCase.recommendationLenses()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doAfterSuccess { solutionsShowViewData.value = true }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = this::loadLensesSuccess
            ).addTo(compositeDisposable)
    }

    /**
     * Requests the count with a null first argument and the FIT filter. The count is written only
     * on Success, and other response types apart from ExpiredToken leave the previous value in
     * place.
     */
    private fun loadFitFaceCount() {
        recommendationsUseCase.recommendationCount(null, RecommendationsUseCase.FIT_FILTER_FIT)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doAfterSuccess { solutionsShowViewData.value = true }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    if (it is RecommendationCountResponse.Success) {
                        frameXCountViewData.value = it.count
                    } else if (it is RecommendationCountResponse.ExpiredToken) {
                        action.onNext(Action.ReLogin(startIntentResolver.destination))
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * ContentUnavailable clears the eye info; only Success tracks the comparison-viewed event.
     */
    private fun loadEyeInfoSuccess(eyeInfoResponse: UserEyeInfoResponse) {
        when (eyeInfoResponse) {
            is UserEyeInfoResponse.Success -> {
                eyeInfoViewData.value = myVisionMapper.toUserEyeInfoViewData(eyeInfoResponse.userEyeInfo)
                trackEvent(OptiAnalyticsEvent.OccuityComparisonViewed)
            }

            is UserEyeInfoResponse.ContentUnavailable -> {
                eyeInfoViewData.value = null
            }

            is UserEyeInfoResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
        }
    }

    /**
     * The lens view data also carries the exam source type, which is stored for later analytics
     * events.
     */
    private fun loadLensesSuccess(lensesResponse: LensesResponse) {
        when (lensesResponse) {
            is LensesResponse.Success -> {
                val viewData = lensMapper.toRecommendedLensesViewData(lensesResponse.lenses)
                lensesViewData.value = viewData
                examSourceType = viewData.sourceType
                trackEvent(OptiAnalyticsEvent.MyLensRecommendationViewed)
            }

            is LensesResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
        }
    }

    /**
     * Success makes visible again the section that getVisionStatus hid before the request;
     * ExpiredToken leaves it hidden.
     */
    private fun loadVisionStatusSuccess(visionStatusResponse: UserVisionStatusResponse, hasEyeExam: Boolean) {
        when (visionStatusResponse) {
            is UserVisionStatusResponse.Success -> {
                val visionStatusData = myVisionMapper.toUserVisionStatusViewData(visionStatusResponse.userVisionStatus, hasEyeExam)
                visionStatusViewData.value = visionStatusData
                visionStatusShowViewData.value = true
                trackEvent(OptiAnalyticsEvent.DiagnosisAndSuggestionViewed)
            }

            is UserVisionStatusResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
        }
    }

    /**
     * Each click handler emits its navigation action first and then tracks the click under the
     * current page.
     */
    fun onEmptyFaceScanClicked() {
        action.onNext(Action.StartNext(vpsResolver.getDestination()))
        trackEvent(OptiAnalyticsEvent.FaceScanButtonClicked)
    }

    fun onEmptyQuizClicked() {
        action.onNext(Action.StartNext(quizResolver.getQuizIntroDestination()))
        trackEvent(OptiAnalyticsEvent.VisionQuizButtonClicked)
    }

    fun onDetailReportClicked() {
        action.onNext(Action.StartNext(detailReportResolver.getDestination()))
        trackEvent(OptiAnalyticsEvent.DetailReportButtonClicked(examSourceType))
    }

    /**
     * Because the flag is flipped before it is published, the first click publishes true.
     */
    fun onEyeInfoSwitchButtonClicked() {
        eyeInfoImageSwitch = !eyeInfoImageSwitch
        eyeInfoImageSwitchViewData.value = eyeInfoImageSwitch
        trackEvent(OptiAnalyticsEvent.OccuityCompareButtonClicked)
    }

    fun takeUserToRecommendations() {
        action.onNext(Action.ShowRecommendation)
        trackEvent(OptiAnalyticsEvent.ViewFrameListButtonClicked)
    }

    /**
     * The click is tracked before the mini-program launch is requested, so it is recorded even if
     * the launch fails. An empty string is passed as the event's first argument.
     */
    fun onContactClicked() {
        trackEvent(OptiAnalyticsEvent.InputPrescriptionButtonClicked("", examSourceType))
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = this::onLaunchWechatResponse
            ).addTo(compositeDisposable)
    }

    /**
     * Only an expired token or a missing WeChat app reaches the view; successful navigation and
     * navigation errors produce no action.
     */
    private fun onLaunchWechatResponse(weChatResponse: WeChatResponse) {
        when (weChatResponse) {
            WeChatResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
            WeChatResponse.WeChatNotInstalled -> {
                action.onNext(Action.WeChatNotInstalled)
            }
            WeChatResponse.WeChatNavigated -> {
            }
            WeChatResponse.WeChatNavigateError -> {
            }
        }
    }

    fun onRecommendationLensesScrolled() {
        trackEvent(OptiAnalyticsEvent.LensCardSwiped)
    }

    fun onLensItemClicked(lensId: String) {
        action.onNext(Action.StartLensDetail(lensId))
        trackEvent(OptiAnalyticsEvent.MyVisionLensCardClicked(lensId))
    }

    /**
     * Errors and non-Success responses leave both the banners and the cache as they were.
     */
    private fun loadMyVisionMarketingBanners() {
        marketingBannerUseCase.getMyVisionMarketingBanners()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                // Banner loading failures are ignored
                onError = {},
                onSuccess = {
                    when (it) {
                        is MarketingBannersResponse.Success -> {
                            cachedBanners = marketingBannerMapper.getMarketingBannerViewDataList(it.marketingBanners)
                            updateBannerViewData(cachedBanners)
                        }
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Groups the banners by position and keeps only each banner's media. For example, two TOP
     * banners and one BOTTOM banner give a two-item top list, a one-item bottom list and null for
     * the middle.
     */
    private fun updateBannerViewData(banners: List<MarketingBannerViewData>) {
        val groupByPosition = banners.groupBy { it.position }

        topBannerViewData.value = groupByPosition[BannerPosition.TOP]?.map { it.media }
        middleBannerViewData.value = groupByPosition[BannerPosition.MIDDLE]?.map { it.media }
        bottomBannerViewData.value = groupByPosition[BannerPosition.BOTTOM]?.map { it.media }
    }

    /**
     * Banners with a blank action URL are neither opened nor tracked as clicked.
     */
    fun onBannerClicked(media: MediaViewData) {
        if (media.actionUrl.isNotBlank()) {
            action.onNext(Action.StartNext(urlIntentResolver.getDestination(media.actionUrl)))
            trackBannerClicked(media.bannerId)
        }
    }

    /**
     * Picks the list for the given position and tracks the banner at that index as viewed; if the
     * list is null, nothing is tracked.
     */
    fun onBannerSwiped(index: Int, position: BannerPosition) {
        val banner = when(position) {
            BannerPosition.TOP -> topBannerViewData
            BannerPosition.MIDDLE -> middleBannerViewData
            BannerPosition.BOTTOM -> bottomBannerViewData
            else -> null
        }?.value?.get(index)

        banner?.let { trackBannerViewed(it.bannerId, position) }
    }

    /**
     * Picks the analytics page from the completed items. An eye exam with a quiz and a face scan
     * gives FullResult, and any other eye exam case gives EyeExamResult. A quiz with a face scan
     * gives QuizAndFaceScanResult, a quiz alone gives QuizResult, a face scan alone gives
     * FaceScanResult, and nothing completed gives EmptyInfo. For example, an eye exam and a face
     * scan without a quiz give EyeExamResult.
     */
    private fun refreshOptiPage(hasQuiz: Boolean, hasEyeExam: Boolean, hasFaceScan: Boolean) {
        page = when {
            hasEyeExam -> when {
                hasQuiz -> when {
                    hasFaceScan -> OptiPage.FullResult
                    hasFaceScan -> null
                    else -> OptiPage.EyeExamResult
                }

                hasQuiz -> null
                else -> OptiPage.EyeExamResult
            }

            hasEyeExam -> null
            hasQuiz -> when {
                hasFaceScan -> OptiPage.QuizAndFaceScanResult
                hasFaceScan -> null
                else -> OptiPage.QuizResult
            }

            hasQuiz -> null
            hasFaceScan -> OptiPage.FaceScanResult
            hasFaceScan -> null
            else -> OptiPage.EmptyInfo
        }

        // Tracked after the page is set, so each successful profile load records one Viewed event
        // for the new page.
        trackEvent(OptiAnalyticsEvent.Viewed)
    }

    /**
     * Screen events go under the MyVision screen and the current page; nothing is sent while page
     * is null.
     */
    private fun trackEvent(event: OptiAnalyticsEvent) {
        page?.let {
            analyticsUseCase.trackEvent(SCREEN, it, event)
        }
    }

    /**
     * Banner analytics use the Marketing screen and page rather than the current page, so they are
     * sent even before a profile loads. A banner id missing from the cache is reported with the
     * UNKNOWN position.
     */
    private fun trackBannerClicked(bannerId: String) {
        analyticsUseCase.trackEvent(
            OptiScreen.Marketing,
            OptiPage.MarketingBanner,
            OptiAnalyticsEvent.MarketingBannerClicked(
                bannerId,
                cachedBanners.firstOrNull { it.id == bannerId }?.position ?: BannerPosition.UNKNOWN
            )
        )
    }

    private fun trackBannerViewed(bannerId: String, position: BannerPosition) {
        analyticsUseCase.trackEvent(
            OptiScreen.Marketing,
            OptiPage.MarketingBanner,
            OptiAnalyticsEvent.MarketingBannerViewed(bannerId, position)
        )
    }

    /**
     * Screen used for every analytics event except the banner events.
     */
    companion object {
        private val SCREEN = OptiScreen.MyVision
    }
}
