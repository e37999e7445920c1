/*
 * Drives a theme details screen by turning a theme id from the launching Intent into screen data.
 * `start` resolves the id once, then fires two independent requests: one for the theme's info and
 * one for its frames. Each request runs on the background scheduler and delivers on the foreground
 * scheduler into LiveData. An expired token on either response, a missing id or a back press is
 * sent to observers through `action`. The fields `themeId` and `rankMechanism` are set along this
 * path and reused by every analytics event, so `start` must run before the other calls carry
 * meaningful values.
 */
package cn.dravotro.opti.android.ui.theme

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.FrameListParamsViewData
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.RankMechanism
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.model.ThemeResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.mapper.ThemeMapper
import cn.dravotro.opti.android.ui.model.ThemeDetailsInfoViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ThemeDetailsViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val themeDetailResolver: IntentResolver.ThemeDetail,
    private val themeMapper: ThemeMapper,
    private val frameMapper: FrameMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {
    companion object {
        private val SCREEN: OptiScreen = OptiScreen.MyRecommendation
        private val PAGE: OptiPage = OptiPage.ThemeDetail
    }

    private val analyticsUseCase = useCases.analyticsUseCase
    private val recommendationsUseCase = useCases.recommendationsUseCase

    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val themeDetailsInfoViewData = MutableLiveData<ThemeDetailsInfoViewData>()
    val frameParamsViewData = MutableLiveData<FrameListParamsViewData>()
    /**
     * A PublishProcessor keeps no replay, so an action emitted before the view subscribes is lost
     * to it.
     */
    val action = PublishProcessor.create<Action>()

    /**
     * Stays empty until `start` resolves an id, and `start` treats a non-empty value as already
     * started.
     */
    private var themeId = ""
    /**
     * Keeps DEFAULT until a frames request succeeds, so a back press before then reports DEFAULT.
     */
    private var rankMechanism = RankMechanism.DEFAULT

    fun start(intent: Intent) {
        // Repeated calls return here without refetching; if resolution failed earlier the id is
        // still empty, so a later call tries again.
        if (themeId.isNotEmpty()) {
            return
        }

        toolbarViewData.value = ToolbarViewData(R.string.empty_string, true)

        val newThemeId = themeDetailResolver.resolveThemeId(intent)

        // Both requests start at once and may finish in either order, so neither handler depends
        // on the other's result.
        if (newThemeId != null) {
            themeId = newThemeId
            getTheme(themeId)
            loadThemeFrames(themeId)
        } else {
            action.onNext(Action.FallBack)
        }
    }

    /**
     * The subscription is added to the inherited `compositeDisposable`, and failures go to the
     * inherited `handleError`.
     */
    private fun getTheme(themeId: String) {
        recommendationsUseCase
                .theme(themeId)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { handleThemeResponse(it) }
                ).addTo(compositeDisposable)
    }

    private fun handleThemeResponse(themeResponse: ThemeResponse) {
        when (themeResponse) {
            is ThemeResponse.Success -> {
                themeDetailsInfoViewData.value =
                        themeMapper.toThemeDetailsInfoViewData(themeResponse.theme)
            }
            is ThemeResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
        }
    }

    private fun loadThemeFrames(themeId: String) {
        recommendationsUseCase
                .themeFrames(themeId)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { loadRecommendationsSuccess(it) }
                )
                .addTo(compositeDisposable)
    }

    private fun loadRecommendationsSuccess(recommendationsResponse: RecommendationsResponse) {
        when (recommendationsResponse) {
            is RecommendationsResponse.Success -> {
                // Stored before the loop because the loop and both analytics events read it.
                rankMechanism = recommendationsResponse.rankMechanism

                // With manual ranking, each frame takes the rank it has within this theme
                allFrames@for (recommendation in recommendationsResponse.recommendations) {
                    if (rankMechanism == RankMechanism.MANUAL_RANK) {
                        // The labeled continue stops at the first theme matching `themeId`. For
                        // example, a frame with themes (A, rank 5) and (B, rank 2) viewed under B
                        // gets rank 2. Frames with no matching theme keep their original rank.
                        for (theme in recommendation.frame.themes) {
                            if (theme.themeId == themeId) {
                                recommendation.rank = theme.rank
                                continue@allFrames
                            }
                        }
                    }
                }

                // Mapping runs after the rank rewrite, so the mapper sees the per-theme ranks.
                val frameList =
                        frameMapper.toFrameViewDataList(recommendationsResponse.recommendations)
                val sortedFrameList = frameMapper.reorderFeaturedFrames(frameList)

                frameParamsViewData.value =
                        FrameListParamsViewData(FrameModelType.OPTICAL, null, sortedFrameList)
                // Both events fire only on a successful frames load, carrying the mechanism just
                // stored.
                trackEvent(OptiAnalyticsEvent.ThemeDetailsViewed(themeId, rankMechanism))
                trackEvent(OptiAnalyticsEvent.ThemeDetailsListLoaded(themeId, rankMechanism))
            }
            RecommendationsResponse.ExpiredToken -> {
                action.onNext(Action.ReLogin(startIntentResolver.destination))
            }
        }
    }

    /**
     * FallBack is emitted before the event is tracked, using whatever id and mechanism are set at
     * that moment.
     */
    fun onBackPressed() {
        action.onNext(Action.FallBack)
        trackEvent(OptiAnalyticsEvent.ThemeDetailsBackButtonClicked(themeId, rankMechanism))
    }

    /**
     * Every event from this screen is tagged with the fixed SCREEN and PAGE pair from the
     * companion object.
     */
    private fun trackEvent(event: OptiAnalyticsEvent) {
        analyticsUseCase.trackEvent(SCREEN, PAGE, event)
    }
}
