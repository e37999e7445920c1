/*
 * Drives a list of recommended frames: it loads recommendations, maps them into list items behind
 * a header, and on each click decides between virtual try-on and frame details. Its working state
 * is frameViewDatas, arIsSupported and clickedItem, and every change to frames or AR support is
 * republished through setListItems. Navigation, camera-permission and ARCore checks are emitted as
 * Action events on the action processor for the view to carry out. The view reports outcomes back
 * through cameraPermissionUpdated, the arCore callbacks and activityResult, which continue the
 * flow started by onItemClicked. Favorite toggles change the list before the request is sent and
 * are toggled back if it fails.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.extensions.material
import cn.dravotro.opti.android.ui.extensions.toggleFavorite
import cn.dravotro.opti.android.ui.extensions.updateFrame
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class RecommendationsViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val frameDetailsIntentResolver: IntentResolver.FrameDetails,
    private val vtoIntentResolver: IntentResolver.VirtualTryOn,
    private val frameMapper: FrameMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForTimer private val timerScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        /**
         * The two request codes tag the screens launched with StartNextForResult, and
         * activityResult compares against them to pick which resolver reads the returned data.
         */
        private const val FRAME_DETAILS_REQUEST_CODE = 53421
        private const val VIRTUAL_TRY_ON_REQUEST_CODE = 32415

        private val SCREEN = OptiScreen.FrameList

        /**
         * A single header instance with a fixed id is placed first in every list that setListItems
         * publishes.
         */
        private val RECOMMENDATIONS_HEADER = RecommendationHeaderViewData("headerId")
    }

    private val analyticsUseCase = useCases.analyticsUseCase
    private val featureFlagsUseCase = useCases.featureFlagsUseCase
    private val favoriteUseCase = useCases.favoriteUseCase
    private val recommendationsUseCase = useCases.recommendationsUseCase
    private val arUseCase = useCases.arUseCase

    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val listItems = MutableLiveData<List<BaseListItem>>()
    val loadingViewData = MutableLiveData<Boolean>()
    /**
     * One-shot events for the view; a PublishProcessor delivers only to subscribers present at
     * emission, so events sent while no one subscribes are not replayed.
     */
    val action = PublishProcessor.create<Action>()

    /**
     * True only until the first ARCore check is requested; requestCheckArCoreInstallation passes
     * it along and then clears it, so later checks carry false.
     */
    private var shouldRedirectToArCoreInstallation = true
    private var frameViewDatas = emptyList<FrameViewData>()
    private var arIsSupported = false
    // Set when an ARCore installation was requested, so the next start checks it again
    private var shouldCheckArCoreInstallation = false
    /**
     * Set by onItemClicked; launchVto and launchFrameDetails read it, so any callback reaching
     * them before a click throws UninitializedPropertyAccessException.
     */
    private lateinit var clickedItem: RecommendedFrameViewData

    fun start() {
        // AR support is re-queried on every start, while recommendations load only while the frame
        // list is empty, so an empty result is fetched again on the next start.
        loadIsArSupported()
        if (shouldCheckArCoreInstallation) {
            shouldCheckArCoreInstallation = false
            requestCheckArCoreInstallation()
        }

        if (frameViewDatas.isEmpty()) {
            toolbarViewData.value = ToolbarViewData(R.string.collections_title, false)
            loadRecommendations()
            analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
        }
    }

    fun onItemClicked(item: RecommendedFrameViewData) {
        clickedItem = item
        // Items are marked AR-capable in setListItems; for them, a supported camera leads to the
        // ARCore check, otherwise a camera-permission request is emitted and
        // cameraPermissionUpdated continues the flow.
        if (item.arSupported) {
            arUseCase.isCameraSupported()
                .subscribeBy(onSuccess = {
                    if (it) {
                        requestCheckArCoreInstallation()
                    } else {
                        requestCameraPermission()
                    }
                })
                .addTo(compositeDisposable)
        } else {
            launchFrameDetails()
        }

        // Analytics fires on every click, in both branches, without waiting for the camera check.
        val index = clickedItem.frame.index
        val materialId = clickedItem.frame.material.id
        val frameId = clickedItem.id
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.FrameSelected(frameId, materialId, index))
    }

    fun onFavoriteClicked(item: RecommendedFrameViewData) {
        // The list is toggled before the request so the heart changes at once; favoriteError
        // toggles it back. The branch below reads the favorite flag from the item passed in, so a
        // flag of true sends an unfavorite request.
        negateFavorite(item)

        if (item.frame.material.favorite) {
            sendUnFavorite(item)
            analyticsUseCase.trackEvent(
                SCREEN,
                OptiAnalyticsEvent.UnFavoriteClicked(
                    item.frame.id,
                    item.frame.material.id,
                    item.frame.index
                )
            )
        } else {
            sendFavorite(item)
            analyticsUseCase.trackEvent(
                SCREEN,
                OptiAnalyticsEvent.FavoriteClicked(
                    item.frame.id,
                    item.frame.material.id,
                    item.frame.index
                )
            )
        }
    }

    fun activityResult(resultCode: Int, data: Intent?) {
        // A result code matching neither constant, or a resolver returning null, leaves the list
        // unchanged. A try-on result replaces the whole frame list, whereas a details result
        // updates one frame.
        when(resultCode) {
            VIRTUAL_TRY_ON_REQUEST_CODE -> vtoIntentResolver.resolveResult(data)?.let {
                updateFrames(it)
            }
            FRAME_DETAILS_REQUEST_CODE -> frameDetailsIntentResolver.resolveResult(data)?.let {
                updateFrame(it)
            }
        }
    }

    fun swipedToRefresh() {
        loadRecommendations()
    }

    fun cameraPermissionUpdated() {
        // If the camera is still unsupported after the permission step, the user falls back to
        // frame details for clickedItem.
        arUseCase.isCameraSupported()
            .subscribeBy(onSuccess = {
                if (it) {
                    analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.CameraAccessGranted)
                    requestCheckArCoreInstallation()
                } else {
                    analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.CameraAccessDenied)
                    launchFrameDetails()
                }
            })
            .addTo(compositeDisposable)
    }

    fun arCoreInstalled() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ArInstalled)
        launchVto()
    }

    fun arCoreInstallationDeclined() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ArInstallationDeclined)
        launchFrameDetails()
    }

    fun arCoreInstallRequested() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ArInstallationRequested)
        // Consumed by the next start, which clears it and asks the view to check ARCore again.
        shouldCheckArCoreInstallation = true
    }

    private fun loadIsArSupported() {
        // On success, arIsSupported is stored before setListItems so the rebuilt items reflect it.
        arUseCase.isArSupported(timerScheduler)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onError = {
                handleError(it)
            }, onSuccess = {
                arIsSupported = it
                setListItems()
                if (it) {
                    analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ArSupported)
                } else {
                    analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ArNotSupported)
                }
            })
            .addTo(compositeDisposable)
    }

    private fun loadRecommendations() {
        loadingViewData.value = true
        // The recommendations stream may emit several responses; each is handled by
        // loadRecommendationsSuccess. doFinally hides the loading indicator on completion, error
        // or disposal.
        recommendationsUseCase.recommendations(filterMap = emptyMap())
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                loadingViewData.value = false
            }
            .subscribeBy(onError = {
                handleError(it)
            }, onNext = {
                loadRecommendationsSuccess(it)
            })
            .addTo(compositeDisposable)
    }

    private fun requestCheckArCoreInstallation() {
        action.onNext(Action.CheckArCoreInstallation(shouldRedirectToArCoreInstallation))
        shouldRedirectToArCoreInstallation = false
    }

    private fun requestCameraPermission() {
        action.onNext(Action.RequestCameraPermission)
    }

    private fun launchVto() {
        // Only frames with unitySupported are passed to the try-on screen, together with the
        // clicked frame.
        val unityFrames = frameViewDatas.filter { it.unitySupported }
        val destination = vtoIntentResolver.getDestination(unityFrames, clickedItem.frame)
        action.onNext(Action.StartNextForResult(VIRTUAL_TRY_ON_REQUEST_CODE, destination))
    }

    private fun launchFrameDetails() {
        val destination = frameDetailsIntentResolver.getDestination(clickedItem)
        action.onNext(Action.StartNextForResult(FRAME_DETAILS_REQUEST_CODE, destination))
    }

    private fun updateFrame(frame: FrameViewData) {
        frameViewDatas = frameViewDatas.updateFrame(frame)
        setListItems()
    }

    private fun updateFrames(frames: List<FrameViewData>) {
        frameViewDatas = frames
        setListItems()
    }

    private fun loadRecommendationsSuccess(recommendationsResponse: RecommendationsResponse) {
        // A Success replaces the frame list; ExpiredToken sends the user to login; any other
        // response leaves the current list and sends no event.
        if (recommendationsResponse is RecommendationsResponse.Success) {
            frameViewDatas = frameMapper.toFrameViewDataList(recommendationsResponse.recommendations)
            setListItems()
            analyticsUseCase.trackEvent(
                SCREEN,
                OptiAnalyticsEvent.RecommendationsLoaded(frameViewDatas.map { it.id })
            )
        } else if (recommendationsResponse == RecommendationsResponse.ExpiredToken) {
            action.onNext(Action.Relogin(startIntentResolver.getDestination()))
        }
    }

    private fun setListItems() {
        // Each frame is AR-capable only when the showVto flag, device AR support and the frame's
        // unitySupported are all true; with showVto true, arIsSupported false and a unity frame,
        // the item is false and its click opens frame details.
        listItems.value = listOf(RECOMMENDATIONS_HEADER) + frameViewDatas
            .map { RecommendedFrameViewData(it, featureFlagsUseCase.showVto && arIsSupported && it.unitySupported) }
    }

    private fun negateFavorite(item: RecommendedFrameViewData) {
        // Both the user's tap and a failed request call this, so two calls in a row restore the
        // original favorite state.
        frameViewDatas = frameViewDatas.toggleFavorite(item.frame)
        setListItems()
    }

    private fun sendFavorite(item: RecommendedFrameViewData) {
        favoriteUseCase.favoriteMaterial(item.frame.material.id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onError = {
                favoriteError(item, it)
            }, onSuccess = {
                favoriteSuccess(it)
            })
            .addTo(compositeDisposable)
    }

    private fun sendUnFavorite(item: RecommendedFrameViewData) {
        favoriteUseCase.unFavoriteMaterial(item.frame.material.id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onError = {
                favoriteError(item, it)
            }, onSuccess = {
                favoriteSuccess(it)
            })
            .addTo(compositeDisposable)
    }

    private fun favoriteSuccess(favoriteResponse: FavoriteResponse) {
        // Any other response keeps the toggled state; an expired token triggers relogin without
        // toggling it back.
        if (favoriteResponse is FavoriteResponse.ExpiredToken) {
            action.onNext(Action.Relogin(startIntentResolver.getDestination()))
        }
    }

    private fun favoriteError(item: RecommendedFrameViewData, throwable: Throwable) {
        // Toggling again undoes the change made before the request, then the error is passed to
        // handleError.
        negateFavorite(item)
        handleError(throwable)
    }
}
