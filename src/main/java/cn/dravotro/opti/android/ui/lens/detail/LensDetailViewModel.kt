/*
 * Drives the lens detail screen. start reads a lens id from the arguments, loads that lens's
 * details off the main thread and fills the cover, lens and dynamic-content LiveData. Navigation
 * needs are sent as Action events through a PublishProcessor. Click and swipe callbacks either
 * emit StartNext actions or record analytics events. Every analytics event carries the current
 * lensId, which is "" until start sets it.
 */
package cn.dravotro.opti.android.ui.lens.detail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.LensDetailsResponse
import cn.dravotro.opti.android.domain.model.MediaType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.LensDetailMapper
import cn.dravotro.opti.android.ui.mapper.LensMapper
import cn.dravotro.opti.android.ui.model.DynamicContentViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LensDetailViewModel @Inject constructor(
    useCases: UseCases,
    private val loginIntentResolver: IntentResolver.StartLogin,
    private val outerIntentResolver: IntentResolver.Outer,
    private val lensDetailMapper: LensDetailMapper,
    private val lensMapper: LensMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {
    companion object {
        private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
        private val PAGE: OptiPage = OptiPage.LensDetails

        const val BUNDLE_KEY_FRAME_LENS_ID = "BUNDLE_KEY_FRAME_LENS_ID"
    }

    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase
    private val recommendationsUseCase: RecommendationsUseCase = useCases.recommendationsUseCase

    val coverViewData = MutableLiveData<List<MediaViewData>>()
    val lensViewData = MutableLiveData<RecommendedLensViewData>()
    val dynamicContentViewData = MutableLiveData<List<DynamicContentViewData>>()

    /**
     * PublishProcessor only delivers actions emitted after a subscriber attaches, so an action
     * sent while nothing is subscribed is not replayed.
     */
    val action = PublishProcessor.create<Action>()

    /**
     * Remembers the last requested id so that repeated start calls with the same id skip
     * reloading.
     */
    private var lensId: String = ""

    fun start(arguments: Bundle?) {
        val newLensId = arguments?.getString(BUNDLE_KEY_FRAME_LENS_ID) ?: ""
        // Example: calling start with id A twice loads once but tracks LensDetailsViewed twice,
        // and a later start with B reloads. An empty id never counts as the same lens.
        val isSameLens = newLensId == lensId && lensId.isNotEmpty()
        if (!isSameLens) {
            lensId = newLensId
            // An empty id emits FallBack and returns before any load or view tracking.
            if (lensId.isEmpty()) {
                action.onNext(Action.FallBack)
                return
            }

            loadLensDetail()
        }

        // Runs on every start with a non-empty id, including repeat calls for the same lens.
        trackEvent(OptiAnalyticsEvent.LensDetailsViewed(lensId))
    }

    private fun loadLensDetail() {
        // The query runs on the background scheduler and its result arrives on the foreground
        // scheduler, so the LiveData value setters in the callbacks run there. The subscription is
        // added to compositeDisposable.
        recommendationsUseCase.lensDetails(lensId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = this::onLoadLensSuccess
            )
            .addTo(compositeDisposable)
    }

    private fun onLoadLensSuccess(response: LensDetailsResponse) {
        // Any response other than Success or ExpiredToken is ignored and leaves the LiveData
        // unchanged.
        if (response is LensDetailsResponse.Success) {
            val lensDetails = response.lensDetails
            coverViewData.value = lensDetailMapper.toMediaViewDataList(lensDetails.coverImages)
            // Dynamic content order is the brand entry first (dropped when the mapper returns
            // null), then series details, then lens properties.
            dynamicContentViewData.value = listOfNotNull(lensDetailMapper.toDynamicContentViewData(lensDetails.lens.series.brand)) +
                    lensDetailMapper.toDynamicContentViewDataList(lensDetails.lensSeriesDetails) +
                    lensDetailMapper.toDynamicContentViewDataList(lensDetails.lensProperties)
            lensViewData.value = lensMapper.toRecommendedLensViewData(lensDetails.lens)
        } else if (response == LensDetailsResponse.ExpiredToken) {
            // ReLogin carries the login resolver's destination function, which is called later
            // with a Context to build the intent.
            action.onNext(Action.ReLogin(loginIntentResolver.destination))
        }
    }

    fun onCoverImgClicked(media: MediaViewData) {
        onMediaItemClicked(media)
    }

    fun onDynamicItemClicked(media: MediaViewData) {
        onMediaItemClicked(media)
    }

    fun onCoverImgSwiped() {
        trackEvent(OptiAnalyticsEvent.LensDetailsCoverSwipeViewed(lensId))
    }

    fun onDynamicItemSwiped() {
        trackEvent(OptiAnalyticsEvent.LensDetailsModuleSwipeViewed(lensId))
    }

    /**
     * Both click entry points share this handler. Images and videos open through outer intents,
     * only video clicks are tracked, and UNKNOWN media does nothing.
     */
    private fun onMediaItemClicked(media: MediaViewData) {
        when (media.type) {
            MediaType.IMAGE -> action.onNext(Action.StartNext(outerIntentResolver.getImageViewIntent(media.url)))
            MediaType.VIDEO -> {
                action.onNext(Action.StartNext(outerIntentResolver.getVideoViewIntent(media.url)))
                trackEvent(OptiAnalyticsEvent.LensDetailsVideoButtonClicked(lensId))
            }
            MediaType.UNKNOWN -> Unit
        }
    }

    fun onDismiss() {
        trackEvent(OptiAnalyticsEvent.LensDetailsClosed(lensId))
    }

    private fun trackEvent(event: OptiAnalyticsEvent) {
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)
    }
}
