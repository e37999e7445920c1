/*
 * Backs the virtual try-on screen: it turns the launching intent into a list of frames and a
 * selected origin frame, and keeps the selected position, the Unity asset location and the
 * material key in sync as the user swipes or picks materials. Favorite and material changes are
 * applied to the list at once and queued through the frames-to-update use case; a failed favorite
 * request is rolled back. One press-and-hold gesture, timed by a countdown, becomes either a
 * screenshot or a video, which can then be saved, shared or deleted. Most methods read the current
 * frame through getCurrentFrame, so start must fill frameViewData first.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.content.Intent
import android.graphics.Bitmap
import android.media.Image
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.FavoriteResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.model.ShareType
import cn.dravotro.opti.android.domain.model.ShareViewData
import cn.dravotro.opti.android.domain.model.UnityAssetResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.extensions.getMaterial
import cn.dravotro.opti.android.ui.extensions.selectMaterial
import cn.dravotro.opti.android.ui.extensions.toggleFavorite
import cn.dravotro.opti.android.ui.extensions.updateFrame
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlin.math.max

import timber.log.Timber

/**
 * Work runs on backgroundScheduler and results come back on foregroundScheduler before LiveData is
 * written; timerScheduler only drives the recording countdown.
 */
class VirtualTryOnViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val virtualTryOnIntentResolver: IntentResolver.VirtualTryOn,
    private val frameDetailsIntentResolver: IntentResolver.FrameDetails,
    private val outerIntentResolver: IntentResolver.Outer,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler,
    @ForTimer private val timerScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
        private val PAGE: OptiPage = OptiPage.Vto

        /**
         * Length of the recording countdown; the ticks at PROCESS_MAX - 1 and 1 mark the start of
         * video recording and the automatic stop.
         */
        const val PROCESS_MAX = 16L
    }

    private val analyticsUseCase = useCases.analyticsUseCase
    private val assetsUseCase = useCases.assetsUseCase
    private val favoriteUseCase = useCases.favoriteUseCase
    private val framesToUpdateUseCase = useCases.framesToUpdateUseCase
    private val timerUseCase = useCases.timerUseCase
    private val vtoRecordUseCase = useCases.vtoRecordUseCase
    private val weChatUseCase = useCases.weChatSharingUseCase

    /**
     * Index into frameViewData; stays -1 until a list is shown, and becomes -1 again if the origin
     * frame is not in the list.
     */
    private var currentPosition = -1
    /**
     * Last value emitted by the countdown, used by getVideoTime to work out how long the video
     * ran.
     */
    private var recordButtonPressedTime: Long = 0
    /**
     * Per-recording caches so that save and then share do not write the same media twice; both are
     * cleared on each new record press.
     */
    private var savedScreenshotPath = ""
    private var savedVideoUri: Uri? = null
    /**
     * Kept apart from compositeDisposable so each new asset request can cancel the previous one.
     */
    private var assetLoadingDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null

    val frameViewData = MutableLiveData<List<FrameViewData>>()
    val selectedPosition = MutableLiveData<Int>()
    val animatedSelectedPosition = MutableLiveData<Int>()
    val unityFrameLocation = MutableLiveData<String>()
    val materialKey = MutableLiveData<String>()
    /**
     * One-shot navigation and recording commands for the view, which needs to be subscribed to
     * receive them.
     */
    val action = PublishProcessor.create<Action>()

    val recordButtonPressedViewData = MutableLiveData<Boolean>()
    val recordProgressAnimAvailableViewData = MutableLiveData<Boolean>()
    val recordScreenshotViewData = MutableLiveData<RecordDisplayView.ScreenShotViewData>()
    val recordVideoPathViewData = MutableLiveData<String>()
    val showTipViewData = MutableLiveData<Boolean>()

    // View visibility
    val displayViewVisibilityViewData = MutableLiveData<Boolean>()
    val controllerViewVisibilityViewData = MutableLiveData<Boolean>()

    /**
     * A non-empty list means the screen is being shown again, so only pending frame changes are
     * merged in and the intent is not read again.
     */
    fun start(intent: Intent) {
        if (frameViewData.value.isNullOrEmpty()) {
            // An intent that cannot be resolved closes the screen through Action.FallBack and
            // stops here.
            val results = virtualTryOnIntentResolver.resolveIntent(intent)
                ?: return action.onNext(Action.FallBack)

            val (frames, originFrame) = results
            displayViewVisibilityViewData.value = false
            controllerViewVisibilityViewData.value = false

            // An empty frame list in the intent means the recommended frames have to be loaded
            // from the cache instead.
            if (frames == emptyList<FrameViewData>()) {
                getRecommendedFramesFromCache(originFrame)
            } else {
                updateView(frames, originFrame)
            }

            trackEvent(OptiAnalyticsEvent.Viewed)
            updateShowTipViewData()
        } else {
            updateFramesFromCache()
        }
    }

    /**
     * Reached only from start; the origin frame from the intent is applied once the cached list
     * arrives.
     */
    private fun getRecommendedFramesFromCache(originFrame: FrameViewData) {
        framesToUpdateUseCase.getRecommendedFrames()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { /* no-op */ }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { frames ->
                    updateView(frames, originFrame)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Shows a new frame list and moves the selection to the origin frame, then loads its Unity
     * asset with the material the origin frame has selected.
     */
    private fun updateView(frames: List<FrameViewData>, originFrame: FrameViewData) {
        frameViewData.value = frames
        // indexOf gives -1 if the origin is not in the list; getCurrentFrame then falls back to
        // index 0.
        currentPosition = frames.indexOf(originFrame)
        animatedSelectedPosition.value = currentPosition
        loadUnityAsset(originFrame.id, originFrame.getMaterial().key)
        controllerViewVisibilityViewData.value = true
    }

    /**
     * Opens the frame details screen for the tapped frame; nothing in this list changes.
     */
    fun onFrameClicked(item: FrameViewData) {
        val destination = RecommendedFrameViewData(item, true)
        action.onNext(Action.StartNext(frameDetailsIntentResolver.getDestination(destination)))
        trackEvent(
            OptiAnalyticsEvent.FrameSelected(
                item.id,
                materialId = item.getMaterial().id,
                index = item.index
            )
        )
    }

    /**
     * negateFavorite flips the state in the list first, so the UI reacts before the request
     * completes.
     */
    fun onFavoriteClicked(item: FrameViewData) {
        negateFavorite(item)
        // item is the frame as it was passed in, not the flipped copy, so true here means the user
        // is removing a favorite.
        if (item.getMaterial().favorite) {
            sendUnFavorite(item)
            trackEvent(
                OptiAnalyticsEvent.UnFavoriteClicked(
                    item.id,
                    materialId = item.getMaterial().id,
                    index = item.index
                )
            )
            trackAction(
                OptiUserAction.RemoveFrameFromFavorite(
                    item.id,
                    materialId = item.getMaterial().id
                )
            )
        } else {
            sendFavorite(item)
            trackEvent(
                OptiAnalyticsEvent.FavoriteClicked(
                    item.id,
                    materialId = item.getMaterial().id,
                    index = item.index
                )
            )
            trackAction(
                OptiUserAction.AddToFavorite(
                    item.id,
                    materialId = item.getMaterial().id
                )
            )
        }
    }

    /**
     * Changes the material of the frame at currentPosition, not of a frame passed in, and queues
     * the changed frame for update.
     */
    fun onMaterialClicked(item: MaterialViewData) {
        val currentFrame = getCurrentFrame()
        val updatedFrame = currentFrame.selectMaterial(item)

        frameViewData.value = frameViewData.value!!.updateFrame(updatedFrame)
        addFrameToBeUpdated(updatedFrame)
        // Only the material key changes; the frame's Unity asset is already loaded, so no new
        // asset request is made.
        materialKey.value = item.key

        trackEvent(
            OptiAnalyticsEvent.FrameMaterialChanged(
                frameId = updatedFrame.id,
                materialId = item.id
            )
        )
    }

    /**
     * Repeated callbacks for the position already shown are ignored, so the asset is not reloaded
     * and analytics are not sent twice.
     */
    fun onPositionSelected(itemPosition: Int) {
        if (itemPosition != currentPosition) {
            val item = frameViewData.value!![itemPosition]
            loadUnityAsset(item.id, item.getMaterial().key)
            trackEvent(
                OptiAnalyticsEvent.VirtualTryOnStarted(
                    item.id,
                    materialId = item.getMaterial().id,
                    index = item.index
                )
            )

            currentPosition = itemPosition
            selectedPosition.value = currentPosition
        }
    }

    fun onCloseButtonClicked() {
        action.onNext(Action.FallBack)
    }

    /**
     * Merges each queued frame into the current list by folding updateFrame over it; called only
     * when frameViewData is already non-empty, which the !! relies on.
     */
    private fun updateFramesFromCache() {
        framesToUpdateUseCase.getFramesToBeUpdated()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { framePairList ->
                    frameViewData.value = framePairList.fold(frameViewData.value) { frames, it ->
                        frames!!.updateFrame(it.frame)
                    }

                    // update current frame's key
                    if (currentPosition >= 0) {
                        // Changes made elsewhere may have switched the current frame's material,
                        // so the key sent to Unity is refreshed.
                        val frame = getCurrentFrame()
                        materialKey.value = frame.getMaterial().key
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Cancels any asset request still running, so a slow response for an earlier frame cannot
     * overwrite the new one.
     */
    private fun loadUnityAsset(frameId: String, key: String) {
        assetLoadingDisposable?.dispose()
        // Clearing both values first keeps the view from pairing the old asset with the new key
        // while loading.
        unityFrameLocation.value = ""
        materialKey.value = ""

        assetLoadingDisposable = assetsUseCase.unityAsset(frameId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { unityAssetSuccess(it, key) }
            )
    }

    /**
     * Location and key are written together only on success; an expired token sends the user to
     * log in again.
     */
    private fun unityAssetSuccess(unityAssetResponse: UnityAssetResponse, key: String) {
        when (unityAssetResponse) {
            is UnityAssetResponse.Success -> {
                Timber.d("Asset loading success. Key " + key)
                unityFrameLocation.value = unityAssetResponse.frameId
                materialKey.value = key
            }
            UnityAssetResponse.ExpiredToken -> action.onNext(Action.Relogin(startIntentResolver.getDestination()))
        }
    }

    /**
     * Used both for a click and for rollback: given the original frame it flips the favorite,
     * given the flipped copy it restores the original in the list and in the update queue.
     */
    private fun negateFavorite(item: FrameViewData) {
        val updatedFrameList = frameViewData.value!!.toggleFavorite(item)
        frameViewData.value = updatedFrameList
        addFrameToBeUpdated(item.toggleFavorite())
    }

    /**
     * Stores the frame in the frames-to-update queue that updateFramesFromCache later reads back.
     */
    private fun addFrameToBeUpdated(updatedFrame: FrameViewData) {
        framesToUpdateUseCase.addFrameToBeUpdated(RecommendedFrameViewData(updatedFrame, true))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onComplete = { }
            )
            .addTo(compositeDisposable)
    }

    private fun sendFavorite(item: FrameViewData) {
        favoriteUseCase.favoriteMaterial(item.getMaterial().id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { favoriteError(item, it) },
                onSuccess = { favoriteSuccess(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun sendUnFavorite(item: FrameViewData) {
        favoriteUseCase.unFavoriteMaterial(item.getMaterial().id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { favoriteError(item, it) },
                onSuccess = { favoriteSuccess(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * A successful request needs no UI change; only an expired-token response is acted on.
     */
    private fun favoriteSuccess(favoriteResponse: FavoriteResponse) {
        when (favoriteResponse) {
            is FavoriteResponse.ExpiredToken -> action.onNext(
                Action.Relogin(
                    startIntentResolver.getDestination()
                )
            )
            else -> {}
        }
    }

    /**
     * Passing the flipped copy makes negateFavorite put the list back to the state before the
     * click, e.g. a frame that was not a favorite becomes not a favorite again.
     */
    private fun favoriteError(item: FrameViewData, throwable: Throwable) {
        negateFavorite(item.toggleFavorite())
        handleError(throwable)
    }

    /**
     * Starts the hold gesture; whether it ends as a screenshot or a video depends on when the
     * countdown is stopped.
     */
    fun onRecordButtonPressed() {
        //clean data
        savedScreenshotPath = ""
        savedVideoUri = null

        // Pressing record counts as having seen the tip, so it is hidden and, if it was showing,
        // stored as shown.
        setShowTipPreferenceValue()
        recordButtonPressedViewData.value = true
        startRecordTimer()
    }

    /**
     * Called when the user releases the button and also by the countdown at tick 1, which ends a
     * recording that runs the full length.
     */
    fun onRecordButtonPressCanceled() {
        stopRecordTimer()
        recordButtonPressedViewData.value = false

        // false means the countdown had not yet reached PROCESS_MAX - 1, so the press was short
        // and a screenshot is taken instead of a video.
        if (recordProgressAnimAvailableViewData.value == false) {
            action.onNext(Action.TakeScreenshot)
        } else {
            recordProgressAnimAvailableViewData.value = false
            displayViewVisibilityViewData.value = true
            // The path was set by onMakeVideoPath when recording began.
            action.onNext(Action.StopVideo(recordVideoPathViewData.value!!))
            val frame = getCurrentFrame()
            trackEvent(
                OptiAnalyticsEvent.VideoRecorded(
                    frame.id,
                    materialId = frame.getMaterial().id,
                    recordingSeconds = getVideoTime()
                )
            )
        }
    }

    /**
     * The screenshot is shown together with the QR code URL of the current material once the image
     * has been converted.
     */
    fun onTakeScreenshot(image: Image) {
        vtoRecordUseCase.getScreenshot(image)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    displayViewVisibilityViewData.value = true
                    recordScreenshotViewData.value = RecordDisplayView.ScreenShotViewData(
                        it,
                        getCurrentFrame().getMaterial().qrCodeUrl
                    )
                }
            ).addTo(compositeDisposable)

        // Analytics are sent right away, without waiting for the conversion to succeed.
        getCurrentFrame().let {
            trackEvent(
                OptiAnalyticsEvent.ScreenshotTaken(
                    it.id,
                    materialId = it.getMaterial().id
                )
            )
            trackAction(
                OptiUserAction.TakeAScreenshot(
                    it.id,
                    materialId = it.getMaterial().id
                )
            )
        }
    }

    /**
     * The frame is read before the save so the shared brand and SKU match the frame on screen at
     * the tap.
     */
    fun onShareScreenshot(bitmap: Bitmap) {
        val frame = getCurrentFrame()
        // The share intent is sent only after a path exists, either the cached one or a freshly
        // saved one.
        doSaveScreenShot(bitmap, {
            val shareContent = ShareViewData(
                it,
                frame.brand,
                frame.getMaterial().supplierSku,
                ShareType.IMAGE
            )
            action.onNext(
                Action.Share(
                    outerIntentResolver.getShareIntent(
                        shareContent,
                        weChatUseCase.isWeChatInstalled()
                    )
                )
            )
        })

        trackEvent(
            OptiAnalyticsEvent.ReplayShareButtonClicked(
                frame.id,
                materialId = frame.getMaterial().id,
                recordingSeconds = 0
            )
        )
    }

    fun onSaveScreenshot(bitmap: Bitmap) {
        doSaveScreenShot(bitmap)
        getCurrentFrame().let {
            trackEvent(
                OptiAnalyticsEvent.ReplaySaveButtonClicked(
                    it.id,
                    materialId = it.getMaterial().id,
                    recordingSeconds = 0
                )
            )
        }
    }

    fun onDeleteScreenshot() {
        getCurrentFrame().let {
            trackEvent(
                OptiAnalyticsEvent.ReplayDeleteButtonClicked(
                    it.id,
                    materialId = it.getMaterial().id,
                    recordingSeconds = 0
                )
            )
        }
    }

    /**
     * Saves at most once per recording: a cached path calls onSuccess right away, otherwise the
     * path from the save is stored and then passed on.
     */
    private fun doSaveScreenShot(bitmap: Bitmap, onSuccess: (String) -> Unit = {}) {
        if (savedScreenshotPath.isNotEmpty()) {
            return onSuccess(savedScreenshotPath)
        }

        vtoRecordUseCase.saveScreenshot(bitmap)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    savedScreenshotPath = it
                    onSuccess(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Makes a new file path for the recording and publishes it for the view; StopVideo,
     * doSaveVideo and onDeleteVideo later read this same path.
     */
    fun onMakeVideoPath() {
        recordVideoPathViewData.value = vtoRecordUseCase.getVideoPath()
        getCurrentFrame().let {
            trackAction(
                OptiUserAction.TakeAScreenRecording(
                    it.id,
                    materialId = it.getMaterial().id
                )
            )
        }
    }

    /**
     * Mirrors onShareScreenshot, but shares the saved video's Uri and reports the recorded length.
     */
    fun onShareVideo() {
        val frame = getCurrentFrame()
        doSaveVideo {
            val shareContent = ShareViewData(
                it.toString(),
                frame.brand,
                frame.getMaterial().supplierSku,
                ShareType.VIDEO
            )
            action.onNext(
                Action.Share(
                    outerIntentResolver.getShareIntent(
                        shareContent,
                        weChatUseCase.isWeChatInstalled()
                    )
                )
            )
        }

        trackEvent(
            OptiAnalyticsEvent.ReplayShareButtonClicked(
                frame.id,
                materialId = frame.getMaterial().id,
                recordingSeconds = getVideoTime()
            )
        )
    }

    fun onSaveVideo() {
        doSaveVideo()
        getCurrentFrame().let {
            trackEvent(
                OptiAnalyticsEvent.ReplaySaveButtonClicked(
                    it.id,
                    materialId = it.getMaterial().id,
                    recordingSeconds = getVideoTime()
                )
            )
        }
    }

    /**
     * Like doSaveScreenShot, but caches the Uri from saving the file at recordVideoPathViewData.
     */
    private fun doSaveVideo(onSuccess: (Uri) -> Unit = {}) {
        savedVideoUri?.let {
            return onSuccess(it)
        }

        vtoRecordUseCase.saveVideo(recordVideoPathViewData.value!!)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    savedVideoUri = it
                    onSuccess(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Deletes the file at the current recording path; the result is only checked for errors.
     */
    fun onDeleteVideo() {
        vtoRecordUseCase.deleteVideo(recordVideoPathViewData.value!!)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { }
            ).addTo(compositeDisposable)
        getCurrentFrame().let {
            trackEvent(
                OptiAnalyticsEvent.ReplayDeleteButtonClicked(
                    it.id,
                    materialId = it.getMaterial().id,
                    recordingSeconds = getVideoTime()
                )
            )
        }
    }

    /**
     * Any countdown still running is stopped first, so only one timer ever updates
     * recordButtonPressedTime.
     */
    private fun startRecordTimer() {
        stopRecordTimer()
        // Resetting to false makes a release before the video tick a screenshot.
        recordProgressAnimAvailableViewData.value = false

        // Each value emitted is stored so getVideoTime can use the last one seen.
        timerDisposable = timerUseCase.countdownTimer(PROCESS_MAX, timerScheduler)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onNext = {
                    recordButtonPressedTime = it
                    when (it) {
                        // The countdown has nearly run out, so the recording is stopped as if the
                        // button had been released.
                        1L -> onRecordButtonPressCanceled()
                        // The first tick: a video path is made and the progress animation turns
                        // on, which marks this press as a video from now on.
                        PROCESS_MAX - 1 -> {
                            onMakeVideoPath()
                            recordProgressAnimAvailableViewData.value = true
                        }
                    }
                }
            )
    }

    /**
     * Disposes the countdown if it is still active; calling it with no timer or a finished one
     * does nothing.
     */
    private fun stopRecordTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The timer is not held in compositeDisposable, so it is disposed here before the base class
     * clears the rest.
     */
    override fun onCleared() {
        stopRecordTimer()
        super.onCleared()
    }

    /**
     * A position of -1 maps to index 0; throws if the frame list is unset or empty.
     */
    private fun getCurrentFrame() =
        frameViewData.value!![max(currentPosition, 0)]

    private fun trackEvent(event: OptiAnalyticsEvent) =
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)

    private fun trackAction(action: OptiUserAction) =
        analyticsUseCase.trackAction(action)

    /**
     * Seconds elapsed since the video tick: the last tick seen 15 gives 0, tick 10 gives 5, and
     * the automatic stop at tick 1 gives 14.
     */
    private fun getVideoTime() = PROCESS_MAX - recordButtonPressedTime - 1

    /**
     * The tip is shown only if the stored flag says it has not been shown before.
     */
    private fun updateShowTipViewData() = vtoRecordUseCase.getVtoTipShowed()
        .subscribeOn(backgroundScheduler)
        .observeOn(foregroundScheduler)
        .subscribeBy(
            onError = ::handleError,
            onSuccess = {
                showTipViewData.value = !it
            }
        ).addTo(compositeDisposable)

    /**
     * Stores the flag only while the tip is visible, then always hides it, so repeated calls write
     * at most once.
     */
    fun setShowTipPreferenceValue() {
        if (showTipViewData.value == true) {
            vtoRecordUseCase.setVtoTipShowed()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = { }
                ).addTo(compositeDisposable)
        }
        showTipViewData.value = false
    }
}
