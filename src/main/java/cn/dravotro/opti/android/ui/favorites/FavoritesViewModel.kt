/*
 * Drives the favorites screen: it loads whether AR is supported, then loads the favorite frames,
 * and publishes them as list items through LiveData. Clicks and callbacks send navigation and
 * permission requests to the view as Action values on a PublishProcessor. The state shared between
 * methods is frameViewDatas (the loaded frames), arIsSupported and clickedItem. clickedItem must
 * be set by onItemClicked or onArClicked before any later AR or details callback reads it. Each Rx
 * subscription is added to compositeDisposable.
 */
package cn.dravotro.opti.android.ui.favorites

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.FavoritesResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.extensions.toggleFavorite
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.StringViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class FavoritesViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val frameDetailsIntentResolver: IntentResolver.FrameDetails,
    private val vtoIntentResolver: IntentResolver.VirtualTryOn,
    private val homeResolver: IntentResolver.HomeScreen,
    private val frameMapper: FrameMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForTimer private val timerScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Use cases are taken from the injected UseCases bundle once, at construction.
     */
    private val analyticsUseCase = useCases.analyticsUseCase
    private val favoriteUseCase = useCases.favoriteUseCase
    private val framesToUpdateUseCase = useCases.framesToUpdateUseCase
    private val arUseCase = useCases.arUseCase

    val listItems = MutableLiveData<List<BaseListItem>>()
    val loadingViewData = MutableLiveData<Boolean>()
    val action: PublishProcessor<Action> = PublishProcessor.create()

    /**
     * True only until the first installation check, so only that check asks the view to redirect
     * to the AR installation.
     */
    private var shouldRedirectToArInstallation = true
    /**
     * Every frame shown in the list. An empty value tells start() that data has never been loaded.
     */
    private var frameViewDatas = emptyList<FrameViewData>()
    private var arIsSupported = false
    /**
     * Set by arInstallRequested() and consumed once by the next start().
     */
    private var shouldCheckArInstallation: Boolean = false

    /**
     * Set only by the two click handlers. arInstalled, arInstallationDeclined,
     * cameraPermissionUpdated and launchFrameDetails read it, so calling them before any click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clickedItem: RecommendedFrameViewData

    fun start() {
        if (shouldCheckArInstallation) {
            shouldCheckArInstallation = false
            requestCheckArInstallation()
        }

        // Empty list means the full path: AR support is loaded first, then favorites, so that
        // arSupported flags are right. An account with zero favorites takes this path on every
        // start.
        if (frameViewDatas.isEmpty()) {
            loadIsArSupported()
            trackEvent(OptiAnalyticsEvent.Viewed)
        } else {
            loadFavorites()
        }
    }

    fun onItemClicked(item: RecommendedFrameViewData) {
        clickedItem = item
        launchFrameDetails()
        trackEvent(OptiAnalyticsEvent.FrameSelected( item.frame.id, item.frame.getMaterial().id))
        trackAction(OptiUserAction.ClickFrameCardOnFavoriteList(
            item.frame.id,
            item.frame.getMaterial().id
        ))
    }

    fun onArClicked(item: RecommendedFrameViewData) {
        clickedItem = item
        // An item with arSupported false skips the camera check and opens frame details instead.
        if (item.arSupported) {
            arUseCase.isCameraSupported()
                .subscribeBy(
                    onSuccess = { isSupported ->
                        if (isSupported) {
                            requestCheckArInstallation()
                        } else {
                            requestCameraPermission()
                        }
                    }
                ).addTo(compositeDisposable)
        } else {
            launchFrameDetails()
        }
        trackEvent(OptiAnalyticsEvent.FrameVTOButtonClicked( item.frame.id, item.frame.getMaterial().id))
        trackAction(OptiUserAction.ClickVTOButton(
            item.frame.id,
            item.frame.getMaterial().id
        ))
    }

    /**
     * The list is toggled and redrawn before the server call, so the UI reacts at once. If the
     * unfavorite call fails, favoriteError toggles it back.
     */
    fun onFavoriteClicked(item: RecommendedFrameViewData) {
        negateFavorite(item)

        // Reads the item as it was passed in. Only a frame that was a favorite triggers the server
        // unfavorite call and its tracking.
        if (item.frame.getMaterial().favorite)
        {
            sendUnFavorite(item)
            trackEvent(OptiAnalyticsEvent.UnFavoriteClicked( item.frame.id, item.frame.getMaterial().id))
            trackAction(OptiUserAction.RemoveFrameFromFavorite(
                item.frame.id,
                item.frame.getMaterial().id
            ))
        }

        // The toggled copy is queued through framesToUpdateUseCase, with its AR flag computed by
        // frameSupportsAr.
        val updatedFrame = item.frame.toggleFavorite()
        addFrameToCache(updatedFrame)
    }

    private fun addFrameToCache(updatedFrame: FrameViewData) {

        framesToUpdateUseCase.addFrameToBeUpdated(
            RecommendedFrameViewData(
                frame = updatedFrame,
                arSupported = frameSupportsAr(updatedFrame)
            )
        )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onComplete = {}
            )
            .addTo(compositeDisposable)
    }

    /**
     * Same rule as in setListItems and launchFrameDetails: a frame supports AR only if the device
     * does and the frame is unitySupported.
     */
    private fun frameSupportsAr(frameViewData: FrameViewData) = arIsSupported && frameViewData.unitySupported

    fun swipedToRefresh() {
        loadFavorites()
    }

    /**
     * Runs after the view reports a permission result. If the camera is still unsupported, the
     * user falls back to frame details instead of VTO.
     */
    fun cameraPermissionUpdated() {
        arUseCase.isCameraSupported()
            .subscribeBy(
                onSuccess = { isSupported ->
                    if (isSupported) {
                        requestCheckArInstallation()
                    } else {
                        launchFrameDetails()
                    }
                }
            ).addTo(compositeDisposable)
    }

    fun arInstalled() {
        launchVto(clickedItem.frame)
    }

    fun arInstallationDeclined() {
        launchFrameDetails()
    }

    // Forces an AR installation check on the next start()
    fun arInstallRequested() {
        shouldCheckArInstallation = true
    }

    private fun loadIsArSupported(){
        // The timer scheduler is passed to the use case, while the subscription itself runs on the
        // background scheduler. Favorites are loaded only after this succeeds, so on error no list
        // is shown.
        arUseCase.isArSupported(timerScheduler)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { throwable -> handleError(throwable)},
                onSuccess = { isSupported ->
                    arIsSupported = isSupported
                    loadFavorites()
                }
            )
            .addTo(compositeDisposable)
    }

    private fun loadFavorites() {
        // The loading flag is raised before the request. doFinally clears it on both success and
        // error.
        loadingViewData.value = true
        favoriteUseCase.getFavorites()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                loadingViewData.value = false
            }
            .subscribeBy(
                onError = { throwable -> handleError(throwable) },
                onSuccess = { favoritesResponse ->
                    loadFavoritesSuccess(favoritesResponse)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun requestCheckArInstallation() {
        // The redirect flag is read before being cleared. The first request sends true and every
        // later request sends false.
        action.onNext(Action.CheckArInstallation(shouldRedirectToArInstallation))
        shouldRedirectToArInstallation = false
    }

    private fun requestCameraPermission() {
        action.onNext(Action.RequestCameraPermission)
    }

    private fun launchVto(frameViewData: FrameViewData) {

        // VTO receives every unitySupported frame, plus the frame to open with.
        val unitySupportedList = frameViewDatas.filter { frameViewData -> frameViewData.unitySupported }
        action.onNext(
            Action.StartNext(vtoIntentResolver.getDestination(unitySupportedList , frameViewData))
        )
    }

    private fun launchFrameDetails() {
        action.onNext(
            Action.StartNext(
                frameDetailsIntentResolver.getDestination(
                    RecommendedFrameViewData(
                        frame = clickedItem.frame,
                        arSupported = arIsSupported && clickedItem.frame.unitySupported
                    )
                )
            )
        )
    }

    /**
     * Success replaces the cached frames and redraws the list. ExpiredToken asks the view to
     * relogin. Any other response changes nothing.
     */
    private fun loadFavoritesSuccess(favoritesResponse: FavoritesResponse) {
        if (favoritesResponse is FavoritesResponse.Success) {
            frameViewDatas =frameMapper.toFrameViewDataList( favoritesResponse.frames,  favoritesResponse.favorites)
            setListItems()
        } else if (favoritesResponse == FavoritesResponse.ExpiredToken) {
            action.onNext(Action.Relogin(startIntentResolver.getDestination()))
        }
    }

    private fun setListItems() {
        // Example: if arIsSupported is false, every item gets arSupported false and no footer is
        // added, even for unitySupported frames.
        val recommendedFrameViewData = frameViewDatas.map { frameViewData ->
            RecommendedFrameViewData(
                frame = frameViewData,
                arSupported = arIsSupported && frameViewData.unitySupported
            )
        }

        // The footer is only shown when at least one frame supports AR
        listItems.value = if (recommendedFrameViewData.firstOrNull { it.arSupported } != null) {
            recommendedFrameViewData + StringViewData(LIST_FOOT)
        } else {
            recommendedFrameViewData
        }
    }

    /**
     * Flips the favorite state of item.frame inside the cached list and redraws. Calling it twice
     * restores the original state.
     */
    private fun negateFavorite(item: RecommendedFrameViewData) {
        frameViewDatas = frameViewDatas.toggleFavorite(item.frame)
        setListItems()
    }

    private fun sendUnFavorite(item: RecommendedFrameViewData) {
        favoriteUseCase.unFavoriteMaterial(item.frame.getMaterial().id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { throwable -> favoriteError(item, throwable) },
                onSuccess = { favoriteResponse ->
                    favoriteSuccess(favoriteResponse)
                    loadFavorites()
                }
            ).addTo(compositeDisposable)
    }

    private fun favoriteSuccess(favoriteResponse: FavoriteResponse) {
        // Only an expired token is acted on. Any other response is ignored here.
        if (favoriteResponse is FavoriteResponse.ExpiredToken) {
            action.onNext(Action.Relogin(startIntentResolver.getDestination()))
        }
    }

    private fun favoriteError(item: RecommendedFrameViewData, throwable: Throwable) {
        negateFavorite(item)
        handleError(throwable)
    }

    fun onDestroyed() {
        trackEvent(OptiAnalyticsEvent.BackButtonClicked)
    }

    private fun trackEvent(event: OptiAnalyticsEvent) =
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)

    private fun trackAction(action: OptiUserAction) =
        analyticsUseCase.trackAction(action)

    fun onRecommendationButtonClicked() {
        action.onNext(Action.StartNext(homeResolver.getHomeDestination()))
    }

    fun onTryAllVtoClicked() {
        // first() throws if no frame is unitySupported. The footer that leads here is only added
        // when some item has arSupported, which requires unitySupported.
        launchVto(frameViewDatas.first { frameViewData -> frameViewData.unitySupported})
    }

    companion object {
        /**
         * The text placed in the StringViewData footer item.
         */
        private const val LIST_FOOT = "LIST_FOOT"
        private val SCREEN = OptiScreen.Favorite
        private val PAGE = OptiPage.List
    }
}
