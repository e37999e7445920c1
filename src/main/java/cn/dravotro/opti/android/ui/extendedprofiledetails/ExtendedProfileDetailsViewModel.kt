/*
 * Drives a screen of extended vision profile sections for the view to observe. start reads the
 * intent once through the resolver and mapper, then fills LiveData with the toolbar, tab titles,
 * section list and first page. The button handlers either move goToSection to a mapped position or
 * emit a navigation Action, and each one logs an analytics event. Scroll velocities pass from
 * onScroll through an Rx chain on the background scheduler, and the chain sets allowSwiping on the
 * foreground scheduler.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.mapper.ExtendedVisionProfileMapper
import cn.dravotro.opti.android.ui.model.ExtendedProfileSections
import cn.dravotro.opti.android.ui.model.ScrollDirection
import cn.dravotro.opti.android.ui.model.ScrollEvent
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlin.math.abs

class ExtendedProfileDetailsViewModel @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val intentResolver: IntentResolver.ExtendedVisionProfileDetails,
    private val framesIntentResolver: IntentResolver.HomeScreen,
    private val mapper: ExtendedVisionProfileMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private val SCREEN: OptiScreen = OptiScreen.VisionProfileDetails

        /**
         * Size of the window of recent scroll directions that must agree before allowSwiping
         * changes. It is read on every scan step, so a new value applies from the next event.
         */
        internal var SCROLL_EVENTS_BUFFER = 3
    }

    /**
     * Feeds view scroll callbacks into the chain. Any event pushed before collectScrollEvents
     * subscribes is dropped, because a PublishProcessor keeps no items.
     */
    private val scrollEventProcessor: PublishProcessor<ScrollEvent> = PublishProcessor.create()
    /**
     * Kept so that a repeated parse first removes the previous subscription from
     * compositeDisposable.
     */
    private var scrollDisposable: Disposable? = null

    val toolbarViewData: MutableLiveData<ToolbarViewData> = MutableLiveData()
    val tabsTitleViewData: MutableLiveData<List<Int>> = MutableLiveData()
    val sectionsViewData: MutableLiveData<List<BaseListItem>> = MutableLiveData()
    val goToSection: MutableLiveData<Int> = MutableLiveData()
    val allowSwiping: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Carries one-off navigation commands. An observer that subscribes late never receives actions
     * emitted before it.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    fun start(intent: Intent) {
        toolbarViewData.value = ToolbarViewData(R.string.empty_string, true)
        // The sections come from the intent once, so a later start keeps the user's page.
        if (sectionsViewData.value == null) parseIntent(intent)
        // Tab titles and the Viewed event are refreshed on every start, including repeated ones
        // that skip parsing.
        tabsTitleViewData.value = mapper.getTabsTitles()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun prescriptionClicked() {
        goToSection.value = mapper.toSectionPosition(ExtendedProfileSections.PRESCRIPTION)
        analyticsUseCase.trackEvent(OptiScreen.EyeExamVisionProfileDetails, OptiAnalyticsEvent.PrescriptionButtonClicked)
    }

    fun lensRecommendationClicked() {
        goToSection.value = mapper.toSectionPosition(ExtendedProfileSections.LENSES)
        analyticsUseCase.trackEvent(OptiScreen.PrescriptionVisionProfileDetails, OptiAnalyticsEvent.LensRecommendationsButtonClicked)
    }

    fun continueToFramesClicked() {
        action.onNext(Action.StartNext(framesIntentResolver.getHomeDestination()))
        analyticsUseCase.trackEvent(OptiScreen.LensesVisionProfileDetails, OptiAnalyticsEvent.ContinueToFramesButtonClicked)
    }

    fun sectionChanged(position: Int) {
        val sections = mapper.toSection(position)
        // The when has no else branch, so it covers every value toSection can return.
        val event = when (sections) {
            ExtendedProfileSections.EYE_EXAM -> OptiAnalyticsEvent.SeeEyeExamClicked
            ExtendedProfileSections.PRESCRIPTION -> OptiAnalyticsEvent.SeePrescriptionClicked
            ExtendedProfileSections.LENSES -> OptiAnalyticsEvent.SeeLensesClicked
        }
        analyticsUseCase.trackEvent(SCREEN, event)
    }

    fun onScroll(velocityX: Float, velocityY: Float) {
        scrollEventProcessor.onNext(ScrollEvent(velocityX, velocityY))
    }

    private fun parseIntent(intent: Intent) {
        // If the intent does not resolve, nothing is set and no scroll collection starts, so
        // allowSwiping stays null.
        intentResolver.resolveIntent(intent)?.let {
            sectionsViewData.value = mapper.toSectionsDetails(it)
            goToSection.value = mapper.toSectionPosition(it.section)
            // Swiping starts disabled, and the scroll chain re-enables it.
            allowSwiping.value = false
            collectScrollEvents()
        }
    }

    // Swiping is allowed only while the last few scroll events agree on a horizontal direction.
    private fun collectScrollEvents() {
        scrollDisposable?.let { compositeDisposable.remove(it) }
        // scan emits its empty seed first; all on an empty list is true, so allowSwiping is set to
        // false at subscription. With a window of 3, the directions NEXT, NEXT, SAME give [N]
        // true, then [N,N] true, then [N,N,SAME], which is filtered out and leaves the value
        // unchanged. Later SAME, SAME give [N,S,S], which is filtered, then [S,S,S], which gives
        // false.
        scrollDisposable = scrollEventProcessor
            .subscribeOn(backgroundScheduler)
            .map { scrollingHorizontally(it) }
            .scan(arrayListOf<ScrollDirection>(), { currentList, newEvent ->
                if (currentList.size == SCROLL_EVENTS_BUFFER) {
                    // Drops the oldest direction so the list never grows past the window.
                    currentList.removeAt(0)
                }

                currentList.add(newEvent)
                // The same list instance is changed and emitted again. It is reduced to a Boolean
                // before observeOn, so it never crosses threads.
                return@scan currentList
            })
            .filter { eventsList ->
                eventsList.all { it == ScrollDirection.NEXT_PAGE } || eventsList.all { it == ScrollDirection.SAME_PAGE }
            }
            .map { list -> list.firstOrNull() ?: ScrollDirection.SAME_PAGE }
            .map { it == ScrollDirection.NEXT_PAGE }
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onNext = {
                    allowSwiping.value = it
                }
            )
            .addTo(compositeDisposable)
    }

    private fun scrollingHorizontally(scrollEvent: ScrollEvent): ScrollDirection {
        // The sign is ignored and ties count as SAME_PAGE. For example, (-5, 3) gives NEXT_PAGE,
        // while (0, 0) gives SAME_PAGE.
        return if (abs(scrollEvent.velocityX) > abs(scrollEvent.velocityY)) ScrollDirection.NEXT_PAGE else ScrollDirection.SAME_PAGE
    }
}
