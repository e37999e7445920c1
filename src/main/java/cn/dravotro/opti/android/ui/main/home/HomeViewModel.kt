/*
 * Drives the home screen: it loads banners, brands, themes, the user's profile and the
 * recommendation filters, then fetches frame recommendations and pushes each result into LiveData
 * fields that the view observes. Every request runs on the background scheduler, is observed on
 * the foreground scheduler and is added to the shared composite disposable, so one clear() cancels
 * all of them. Recommendations come as a fit request and an unfit request whose results are merged
 * only after both finish. The filter load, a sort choice, a returned filter intent and a tab
 * switch each restart that pair, while navigation and re-login requests leave through the action
 * processor.
 */
package cn.dravotro.opti.android.ui.main.home

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.data.mapper.hasSelections
import cn.dravotro.opti.android.data.mapper.toQueryMap
import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.domain.model.FrameBrandsResponse
import cn.dravotro.opti.android.domain.model.FrameListHeaderViewData
import cn.dravotro.opti.android.domain.model.FrameListParamsViewData
import cn.dravotro.opti.android.domain.model.FrameListType
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.FrameThemeViewData
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.RecommendationCountResponse
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.domain.model.RecommendationFiltersResponse
import cn.dravotro.opti.android.domain.model.RecommendationSortOption
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.model.ThemesResponse
import cn.dravotro.opti.android.domain.model.UserProfile
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.mapper.MarketingBannerMapper
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MarketingBannerViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.model.StringViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Each resolver builds the destination for one kind of Action. The two schedulers are always
 * applied in the same order, subscribeOn background and then observeOn foreground, so every
 * callback that writes a LiveData runs on the foreground scheduler.
 */
class HomeViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val recommendationsFilterResolver: IntentResolver.RecommendationsFilter,
    private val homeScreenResolver: IntentResolver.HomeScreen,
    private val urlIntentResolver: IntentResolver.UrlBrowser,
    private val themeResolver: IntentResolver.ThemeDetail,
    private val frameMapper: FrameMapper,
    private val marketingBannerMapper: MarketingBannerMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        /**
         * Screen and page attached to every event sent through trackEvent; banner clicks use their
         * own pair instead.
         */
        private val SCREEN = OptiScreen.MyRecommendation
        private val PAGE = OptiPage.Home
    }

    /**
     * The use cases are taken out of the UseCases container once, at construction.
     */
    private val userUseCase = useCases.userUseCase
    private val analyticsUseCase = useCases.analyticsUseCase
    private val recommendationsUseCase = useCases.recommendationsUseCase
    private val framesToUpdateUseCase = useCases.framesToUpdateUseCase
    private val marketingBannerUseCase = useCases.marketingBannerUseCase

    val topBannerViewData = MutableLiveData<List<MediaViewData>>()
    val middleBannerViewData = MutableLiveData<List<MediaViewData>>()
    val brandsViewData = MutableLiveData<List<StringViewData>>()
    val themesViewData = MutableLiveData<List<FrameThemeViewData>>()
    /**
     * Holds the fit frame count exactly as received, or an empty string when the user has no face
     * scan.
     */
    val frameXCountViewData = MutableLiveData<String>()
    val frameHeaderViewData = MutableLiveData<FrameListHeaderViewData>()
    val frameParamsViewData = MutableLiveData<FrameListParamsViewData>()
    /**
     * Set to true when a fit/unfit pair starts and back to false only when that pair has been
     * published.
     */
    val loadingViewData = MutableLiveData<Boolean>()

    /**
     * Carries one-shot navigation requests (ReLogin, StartNext) to the view; as a PublishProcessor
     * it delivers only to subscribers present when onNext is called and replays nothing.
     */
    val action = PublishProcessor.create<Action>()

    /**
     * Latest mapped banners, kept after display so trackBannerClicked can find a clicked banner's
     * position by its id.
     */
    private var cachedBanners = emptyList<MarketingBannerViewData>()
    /**
     * Set from the profile and null until it loads; that null is passed on in frame params,
     * analytics events and the filter destination.
     */
    private var frameListType: FrameListType? = null
    /**
     * UNKNOWN only before start(); start() treats it as a not-started flag and switches it to
     * OPTICAL.
     */
    private var frameModelType = FrameModelType.UNKNOWN
    /**
     * The filter load marks only index 0 selected and sortOptionSelected marks only the matching
     * key; the first selected key is sent with each recommendation request.
     */
    private var sortOptions = emptyList<RecommendationSortOption>()
    private var filters = emptyList<RecommendationFilter>()
    /**
     * Number of finished requests in the current fit/unfit pair; the list is published when it
     * reaches 2.
     */
    private var requestFramesCount = 0
    /**
     * Bumped at the start of each pair; callbacks compare the value they captured against it so a
     * superseded pair cannot touch the counter or the frame lists.
     */
    private var requestGeneration = 0
    /**
     * Hold the last Success lists of the fit and unfit requests; if one side errors without
     * sending an item, the merge uses that side's previous list.
     */
    private var fitFrames = emptyList<FrameViewData>()
    private var unfitFrames = emptyList<FrameViewData>()
    /**
     * True when the stored sunglasses-new-showed value is false; shown in the header and cleared
     * once the sunglasses tab is opened.
     */
    private var showNewFlag = false

    /**
     * Runs its loads only while frameModelType is still UNKNOWN, and the guard immediately changes
     * it, so repeated calls do nothing.
     */
    fun start() {
        if (frameModelType == FrameModelType.UNKNOWN) {
            frameModelType = FrameModelType.OPTICAL

            loadNewFlagViewData()
            loadHomeMarketingBanners()
            loadHomeBrands()
            loadHomeThemes()
            loadProfile()

            // Recommendations are not requested here directly; they start from the filter
            // callback, once sort options and filters are known, or from its error path.
            loadRecommendationFilters()

            trackEvent(OptiAnalyticsEvent.Viewed)
        }
    }

    /**
     * Rebuilds the header from current state; it is called after each change to sort options,
     * filters or the new flag so the header matches the request that was just made.
     */
    private fun updateFrameListHeader() {
        frameHeaderViewData.value = FrameListHeaderViewData(
            sortingOptions = sortOptions,
            hasFilter = filters.hasSelections(),
            frameModelType = frameModelType,
            showNewFlag = showNewFlag
        )
    }

    /**
     * Update page to fit/unfit state. Get two result to refresh whole page.
     * Page is ready only when [checkoutFramesResults] is called twice
     */
    private fun loadRecommendations() {
        // Both requests below complete on their own, so the counter is reset here and each
        // onComplete bumps it; the list is published only once the count reaches 2. A request that
        // errors adds to the count from onError instead. Results from an older pair are ignored.
        requestFramesCount = 0
        // Example: a sort change starts pair 2 while pair 1 is still running; pair 1's onComplete
        // sees 1 != 2 and does nothing, so the counter reaches 2 only from pair 2's own requests.
        val generation = ++requestGeneration
        loadingViewData.value = true
        // Both requests share sort key, model type and filters and differ only in the fit entry
        // added to the query map; items from the first go to fitFrames, from the second to
        // unfitFrames.
        recommendationsUseCase.recommendations(
            sortOption = sortOptions.firstOrNull { it.selected }?.key,
            frameModelType = frameModelType,
            filterMap = filters.toQueryMap().plus(RecommendationsUseCase.FIT_FILTER_FIT)
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    handleError(it)
                    if (generation == requestGeneration) checkoutFramesResults(++requestFramesCount)
                },
                onComplete = { if (generation == requestGeneration) checkoutFramesResults(++requestFramesCount) },
                onNext = { response -> if (generation == requestGeneration) loadRecommendationsSuccess(response, true) }
            )
            .addTo(compositeDisposable)
        recommendationsUseCase.recommendations(
            sortOption = sortOptions.firstOrNull { it.selected }?.key,
            frameModelType = frameModelType,
            filterMap = filters.toQueryMap().plus(RecommendationsUseCase.FIT_FILTER_NO_FIT)
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    handleError(it)
                    if (generation == requestGeneration) checkoutFramesResults(++requestFramesCount)
                },
                onComplete = { if (generation == requestGeneration) checkoutFramesResults(++requestFramesCount) },
                onNext = { response -> if (generation == requestGeneration) loadRecommendationsSuccess(response, false) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Receives the incremented counter: the call with 1 does nothing and the call with 2
     * publishes. The >= check means any count above 2 would publish as well.
     */
    private fun checkoutFramesResults(requestCount: Int) {
        if (requestCount >= 2) {
            // reorderFeaturedFrames combines both lists into the single list shown, and the
            // RecommendationsLoaded event reports ids in that final order.
            val frames = frameMapper.reorderFeaturedFrames(fitFrames, unfitFrames)
            frameParamsViewData.value = FrameListParamsViewData(
                frameModelType = frameModelType,
                frameListType = frameListType,
                frameViewDataList = frames
            )
            trackEvent(OptiAnalyticsEvent.RecommendationsLoaded(frames.map { it.id }))
            trackEvent(OptiAnalyticsEvent.ListLoaded(frameListType))
            loadingViewData.value = false
        }
    }

    /**
     * Only stores a Success list into the fit or unfit slot; publishing waits for
     * checkoutFramesResults.
     */
    private fun loadRecommendationsSuccess(
        recommendationsResponse: RecommendationsResponse,
        fit: Boolean
    ) {
        when (recommendationsResponse) {
            is RecommendationsResponse.Success -> {
                val frames = recommendationsResponse.recommendations.let {
                    frameMapper.toFrameViewDataList(it)
                }
                if (fit) {
                    fitFrames = frames
                } else {
                    unfitFrames = frames
                }
            }
            // An expired token sends the user to login and leaves the stored lists unchanged.
            RecommendationsResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
            }
        }
    }

    /**
     * Reads whether the sunglasses 'new' marker was already shown and inverts it into showNewFlag;
     * the header is refreshed because this read may finish before or after the filter load.
     */
    private fun loadNewFlagViewData() {
        framesToUpdateUseCase.getSunglassesNewShowed()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    showNewFlag = !it
                    updateFrameListHeader()
                }
            ).addTo(compositeDisposable)
    }

    private fun loadProfile() {
        userUseCase.getUserProfile()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { loadUserProfileSuccess(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Derives frameListType from two profile flags. Example: face scan completed and preferences
     * not completed gives FACE_SCANNED; preferences completed without a face scan falls through to
     * NO_FACE_SCAN_NOR_PREFERENCE, since the second branch checks the face scan only.
     */
    private fun loadUserProfileSuccess(profileResponse: ProfileResponse) {
        when (profileResponse) {
            is ProfileResponse.Success -> {
                val profile: UserProfile = profileResponse.userProfile
                val faceScanCompleted: Boolean = profile.faceScan.completed
                val preferenceCompleted: Boolean = profile.preferenceInfo.completed
                frameListType = when {
                    faceScanCompleted && preferenceCompleted -> FrameListType.FACE_SCANNED_AND_PREFERENCED
                    faceScanCompleted -> FrameListType.FACE_SCANNED
                    else -> FrameListType.NO_FACE_SCAN_NOR_PREFERENCE
                }
                // The fit count is requested only for users with a completed face scan; all others
                // get an empty count string.
                if (faceScanCompleted) {
                    loadFitFaceCount()
                } else {
                    frameXCountViewData.value = ""
                }
            }
            is ProfileResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
            }
        }
    }

    private fun loadFitFaceCount() {
        // Asks for the number of frames under the fit filter, with null as the first argument; a
        // Success count is written to the view unchanged.
        recommendationsUseCase.recommendationCount(null, RecommendationsUseCase.FIT_FILTER_FIT)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when (it) {
                        is RecommendationCountResponse.Success -> {
                            frameXCountViewData.value = it.count
                        }
                        is RecommendationCountResponse.ExpiredToken -> {
                            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                        }
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Sends an event to analytics under this screen's SCREEN and PAGE.
     */
    private fun trackEvent(event: OptiAnalyticsEvent) {
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)
    }

    private fun loadHomeBrands() {
        recommendationsUseCase.frameBrands().subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    when (it) {
                        is FrameBrandsResponse.Success -> {
                            // Only each brand's image URL reaches the view, wrapped in
                            // StringViewData.
                            brandsViewData.value = it.brands.map { brand ->
                                StringViewData(brand.imageUrl)
                            }
                        }
                        FrameBrandsResponse.ExpiredToken -> {
                            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Loads sort options and filters for the current frameModelType, then starts recommendations.
     * On error the pair still loads with what is already held: empty lists on the first load, or
     * the old sort options and empty filters after a tab switch.
     */
    private fun loadRecommendationFilters() {
        recommendationsUseCase.recommendationFilters(frameModelType)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    handleError(it)
                    loadRecommendations()
                },
                onSuccess = {
                    when (it) {
                        is RecommendationFiltersResponse.Success -> {
                            // Marks only the first option as selected, setting the flag on the
                            // received objects; example: keys [a, b, c] become a selected, b and c
                            // not, and a is the sort sent with the next request.
                            sortOptions = it.sortOptions.mapIndexed { index, option ->
                                option.also { it.selected = index == 0 }
                            }
                            filters = it.recommendationFilters
                            loadRecommendations()
                            // The header is rebuilt after the request starts, from the same sort
                            // options and filters that request used.
                            updateFrameListHeader()
                        }
                        RecommendationFiltersResponse.ExpiredToken -> {
                            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Takes the new filters from the filter screen's result intent; a null intent changes nothing
     * and starts no request.
     */
    fun updateFilterList(data: Intent?) {
        data?.let {
            // component2 picks the second value of the resolved result as the new filter list.
            filters = homeScreenResolver.resolveIntent(it).component2()
            loadRecommendations()
            updateFrameListHeader()
        }
    }

    /**
     * Passes the current filters, model type and list type so the filter screen receives the
     * present state; the click is tracked after the action is emitted.
     */
    fun startFilterIntent() {
        action.onNext(
            Action.StartNext(
                recommendationsFilterResolver.getDestination(filters, frameModelType, frameListType)
            )
        )
        trackEvent(OptiAnalyticsEvent.RecommendationsFilterClicked(frameListType, frameModelType))
    }

    fun onFrameModeTypeSwitched(type: FrameModelType) {
        // Cancels every running subscription first, including pending banner, profile or
        // recommendation loads, so no callback started for the old tab can write state after the
        // switch.
        compositeDisposable.clear()
        this.frameModelType = type
        // Filters are dropped so the new tab starts with none; sort options stay until the filter
        // response for the new type replaces them.
        filters = emptyList()

        trackEvent(
            if (type == FrameModelType.SUNGLASSES) {
                OptiAnalyticsEvent.SunglassesTabClicked(frameListType)
            } else {
                OptiAnalyticsEvent.OpticalTabClicked(frameListType)
            }
        )

        // The 'new' marker is persisted as shown the first time the sunglasses tab opens while the
        // flag is set; the header shows the cleared flag on its next rebuild.
        if (showNewFlag && type == FrameModelType.SUNGLASSES) {
            framesToUpdateUseCase.setSunglassesNewShowed()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                    onError = { handleError(it) },
                    onSuccess = { showNewFlag = false }
                )
                .addTo(compositeDisposable)
        }

        // Restarts the filters-then-recommendations chain for the new type; on success this also
        // resets the sort selection to the first option.
        loadRecommendationFilters()
    }

    /**
     * Ignores unknown keys and the option that is already selected, since
     * targetSortOption?.selected is then null or true, never false. Example: with a selected and b
     * not, choosing b reloads; choosing a again does nothing.
     */
    fun sortOptionSelected(option: RecommendationSortOption) {
        val targetSortOption = sortOptions.firstOrNull { it.key == option.key }
        if (targetSortOption?.selected == false) {
            trackEvent(
                OptiAnalyticsEvent.RecommendationsSortOptionClicked(
                    optionKey = option.key,
                    frameListType = frameListType,
                    frameTabType = frameModelType
                )
            )
            // copy builds new option objects, selecting exactly the chosen key; both the request
            // and the header read this replaced list.
            sortOptions = sortOptions.map {
                it.copy(selected = (it.key == option.key))
            }
            loadRecommendations()
            updateFrameListHeader()
        }
    }

    private fun loadHomeThemes() {
        recommendationsUseCase.themes()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    when (it) {
                        is ThemesResponse.Success -> {
                            // Theme mapping is left to frameMapper; an expired token sends the
                            // user to login instead.
                            themesViewData.value = frameMapper.toFrameThemeViewDataList(it.themes)
                        }
                        ThemesResponse.ExpiredToken -> {
                            action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Only a Success response is handled; any other response leaves the displayed banners and the
     * cache as they were.
     */
    private fun loadHomeMarketingBanners() {
        marketingBannerUseCase.getHomeMarketingBanners()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    when (it) {
                        is MarketingBannersResponse.Success -> {
                            // Cached before display so later clicks can be matched to their
                            // banner.
                            cachedBanners =
                                marketingBannerMapper.getMarketingBannerViewDataList(it.marketingBanners)
                            updateBannerViewData(cachedBanners)
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Splits banners by position. Example: two TOP banners and one MIDDLE give two media items on
     * top and one in the middle; other positions are not shown, and a position with no banners
     * gets null rather than an empty list.
     */
    private fun updateBannerViewData(list: List<MarketingBannerViewData>) {
        list.groupBy { it.position }.run {
            topBannerViewData.value = this[BannerPosition.TOP]?.map { it.media }
            middleBannerViewData.value = this[BannerPosition.MIDDLE]?.map { it.media }
        }
    }

    fun onBannerClicked(media: MediaViewData) {
        // A blank actionUrl makes the banner inert: no navigation and no analytics event.
        if (media.actionUrl.isNotBlank()) {
            action.onNext(Action.StartNext(urlIntentResolver.getDestination(media.actionUrl)))
            trackBannerClicked(media.bannerId)
        }
    }

    fun onThemeClicked(themeViewData: FrameThemeViewData) {
        // The theme's id both selects the detail destination and is reported with the selection
        // event.
        action.onNext(Action.StartNext(themeResolver.getDestination(themeViewData.id)))
        trackEvent(OptiAnalyticsEvent.HomeThemeSelected(themeViewData.id))
    }

    /**
     * This and the next two handlers only report a gesture; they change no state.
     */
    fun onThemeSwiped() {
        trackEvent(OptiAnalyticsEvent.FeaturedThemeSwiped)
    }

    fun onTouchPointClicked() {
        trackEvent(OptiAnalyticsEvent.CustomerServiceClicked)
    }

    fun onVtoAllClicked() {
        trackEvent(OptiAnalyticsEvent.VTOAllButtonClicked)
    }

    /**
     * Banner clicks are reported under the marketing screen and page rather than the home SCREEN
     * and PAGE.
     */
    private fun trackBannerClicked(bannerId: String) {
        val screen: OptiScreen = OptiScreen.Marketing
        val page: OptiPage = OptiPage.MarketingBanner

        val matchedBanner = cachedBanners.firstOrNull { it.id == bannerId }
        // A click on an id missing from cachedBanners is still tracked, with UNKNOWN as its
        // position.
        val position = matchedBanner?.position ?: BannerPosition.UNKNOWN
        val clickEvent = OptiAnalyticsEvent.MarketingBannerClicked(bannerId, position)
        analyticsUseCase.trackEvent(screen, page, clickEvent)
    }
}
