/*
 * Drives a paged quiz screen. The groups from the launching intent become `completeQuizGroups`,
 * the master state that option clicks rewrite. Each change republishes an invalidated copy through
 * `quizGroupsViewData`, and the view pages through that list. Next and previous only post a target
 * index to `quizCurrentItemViewData`; the view must report the settled page back through
 * `onGroupChanged`, which sets the current position and group and refreshes the header, progress
 * and buttons. On the last page, next submits the answers off the main thread, and navigation
 * results reach the view as `Action` events.
 */
package cn.dravotro.opti.android.ui.quiz

import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.AnswerResponse
import cn.dravotro.opti.android.domain.model.Group
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.getGroupViewData
import cn.dravotro.opti.android.ui.mapper.getQuestionIds
import cn.dravotro.opti.android.ui.mapper.hasAllQuestionsOptionSelected
import cn.dravotro.opti.android.ui.mapper.invalidateGroups
import cn.dravotro.opti.android.ui.mapper.toQuizGroupCategories
import cn.dravotro.opti.android.ui.mapper.toSubmitAnswerConfig
import cn.dravotro.opti.android.ui.mapper.toggleOption
import cn.dravotro.opti.android.ui.model.QuizGroupCategory
import cn.dravotro.opti.android.ui.model.QuizGroupViewData
import cn.dravotro.opti.android.ui.model.QuizOptionViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class QuizViewModel @Inject constructor(
        useCases: UseCases,
        private val quizIntentResolver: IntentResolver.Quiz,
        private val homeScreenIntentResolver: IntentResolver.HomeScreen,
        private val startLoginIntentResolver: IntentResolver.StartLogin,
        private val resources: Resources,
        @ForBackground private val backgroundScheduler: Scheduler,
        @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    /**
     * `SCREEN` tags every analytics event sent from this class, and `PERCENTAGE` scales the page
     * position into a progress value.
     */
    companion object {
        private val SCREEN = OptiScreen.Quiz
        const val PERCENTAGE = 100
    }

    private val quizUseCase = useCases.quizUseCase
    private val analyticsUseCase = useCases.analyticsUseCase

    /**
     * Only `setCurrentGroupPosition` changes this, so it follows the page the view reports, not
     * the page that was requested.
     */
    private var currentSectionPosition: Int = 0
    /**
     * Holds the user's selections; it is assigned once in `initQuizGroups`, and after that only
     * `toggleOption` replaces it.
     */
    private lateinit var completeQuizGroups: List<QuizGroupCategory>
    /**
     * Taken from the published list on each page change; the click-tracking methods read it, so
     * they throw if `onGroupChanged` has not run yet.
     */
    private lateinit var currentGroupViewData: QuizGroupViewData

    /**
     * A `PublishProcessor` keeps no replay, so an action emitted while nobody is subscribed is
     * lost.
     */
    val action = PublishProcessor.create<Action>()

    val quizGroupCaptionViewData: MutableLiveData<String> = MutableLiveData()
    val quizGroupsViewData: MutableLiveData<List<QuizGroupCategory>> = MutableLiveData()
    val quizProgressViewData: MutableLiveData<Int> = MutableLiveData()
    val nextButtonEnabledViewData: MutableLiveData<Boolean> = MutableLiveData()
    val nextButtonTitleViewData: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds `View` visibility constants, not a boolean.
     */
    val previousButtonVisibleViewData: MutableLiveData<Int> = MutableLiveData()
    /**
     * A one-way request to the pager; the position is confirmed later through `onGroupChanged`.
     */
    val quizCurrentItemViewData: MutableLiveData<Int> = MutableLiveData()

    fun start(intent: Intent) {
        val groups = quizIntentResolver.resolveQuizIntent(intent)

        // An intent with no groups sends the user straight on to the My Vision destination.
        if (groups.isEmpty()) {
            action.onNext(Action.StartNext(homeScreenIntentResolver.getMyVisionDestination()))
        }
        initQuizGroups(groups)
        trackScreenViewed()
    }

    private fun initQuizGroups(groups: List<Group>) {
        // If `start` runs again on the same ViewModel, this guard keeps the earlier selections
        // instead of rebuilding them from the intent.
        if (!this::completeQuizGroups.isInitialized) {
            completeQuizGroups = groups.toQuizGroupCategories()
        }
        setQuizGroupsWithInvalidateGroups()
    }

    /**
     * The master list is toggled first, so the republished list, the progress and the button check
     * all see the new selection.
     */
    fun onOptionClicked(quizOptionViewData: QuizOptionViewData) {
        toggleCompleteQuizGroups(quizOptionViewData)
        setQuizGroupsWithInvalidateGroups()
        updateProgress()
        enableNextButtonForGroupWithOption(quizOptionViewData)
    }

    fun onNextClicked() {
        // A null list maps to -1, which never matches a position, so the call takes the next-page
        // path; with 4 groups the finish path runs at position 3.
        if (currentSectionPosition == quizGroupsViewData.value?.lastIndex ?: -1) {
            // Disabling the button before submitting stops repeat submissions while the request is
            // in flight; the error handler turns it back on.
            disableNextButton()
            trackFinishButtonClicked()
            submitAnswers()
        } else {
            trackNextButtonClicked()
            moveToNextGroup()
        }
    }

    fun onPreviousClicked() {
        trackPreviousButtonClicked()
        moveToPreviousGroup()
    }

    /**
     * `setCurrentGroupPosition` must run first, because the steps after it read
     * `currentGroupViewData` and the new position.
     */
    fun onGroupChanged(position: Int) {
        setCurrentGroupPosition(position)
        setGroupCategoryHeader()
        updateProgress()
        setNextButtonEnabled()
        setNextButtonTitle()
        setPreviousButtonVisibility()
    }

    private fun setCurrentGroupPosition(position: Int) {
        currentSectionPosition = position
        // Reads the invalidated published list, not `completeQuizGroups`; a position outside the
        // list throws here.
        currentGroupViewData = quizGroupsViewData.value!![currentSectionPosition].data
    }

    private fun toggleCompleteQuizGroups(quizOptionViewData: QuizOptionViewData) {
        completeQuizGroups = completeQuizGroups.toggleOption(quizOptionViewData)
    }

    private fun setQuizGroupsWithInvalidateGroups() {
        quizGroupsViewData.value = completeQuizGroups.invalidateGroups()
    }

    private fun enableNextButtonForGroupWithOption(quizOptionViewData: QuizOptionViewData) {
        // If no group holds the clicked option, a `FallBack` action is emitted and the button
        // state is left as it was.
        quizGroupsViewData.value!!.getGroupViewData(quizOptionViewData)?.let {
            nextButtonEnabledViewData.value = it.hasAllQuestionsOptionSelected()
        } ?: action.onNext(Action.FallBack)
    }

    private fun setGroupCategoryHeader() {
        quizGroupCaptionViewData.value = currentGroupViewData.category
    }

    private fun updateProgress() {
        // Counts the pages already passed, using integer division: position 2 of 5 groups gives
        // 200 / 5 = 40, and the last of 5 pages shows 80.
        quizProgressViewData.value = (currentSectionPosition * PERCENTAGE).div(quizGroupsViewData.value!!.size)
    }

    private fun setNextButtonTitle() {
        if (currentSectionPosition == quizGroupsViewData.value?.lastIndex ?: -1) {
            nextButtonTitleViewData.value = resources.getString(R.string.quiz_finish_button)
        } else {
            nextButtonTitleViewData.value = resources.getString(R.string.quiz_next_question_button)
        }
    }

    private fun setNextButtonEnabled() {
        nextButtonEnabledViewData.value = currentGroupViewData.hasAllQuestionsOptionSelected()
    }

    private fun setPreviousButtonVisibility() {
        // `INVISIBLE` keeps the button's layout space, so the other controls do not move on the
        // first page.
        previousButtonVisibleViewData.value = if (currentSectionPosition != 0) View.VISIBLE else View.INVISIBLE
    }

    private fun moveToNextGroup() {
        // Only the target index is written here; `currentSectionPosition` changes when the view
        // calls back with the new page.
        quizCurrentItemViewData.value = currentSectionPosition + 1
    }

    private fun moveToPreviousGroup() {
        quizCurrentItemViewData.value = currentSectionPosition - 1
    }

    private fun submitAnswers() {
        // Builds the submission from the published list; the subscription is added to
        // `compositeDisposable`, so it shares that container's lifetime.
        quizUseCase.submitAnswer(quizGroupsViewData.value!!.toSubmitAnswerConfig())
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(onError = { enableNextButton(); handleError(it) }, onSuccess = { gotAnswerResponseSuccess(it) })
                .addTo(compositeDisposable)
    }

    private fun enableNextButton() {
        nextButtonEnabledViewData.value = true
    }

    private fun disableNextButton() {
        nextButtonEnabledViewData.value = false
    }

    /**
     * `Success` goes on to the My Vision destination, and `ExpiredToken` asks the view to log in
     * again.
     */
    private fun gotAnswerResponseSuccess(response: AnswerResponse) {
        when (response) {
            is AnswerResponse.Success -> action.onNext(Action.StartNext(homeScreenIntentResolver.getMyVisionDestination()))
            is AnswerResponse.ExpiredToken -> action.onNext(Action.Relogin(startLoginIntentResolver.destination))
            else -> {
            }
        }
    }

    private fun trackScreenViewed() = analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)

    /**
     * These tracking methods report the question IDs of the page being left, so callers invoke
     * them before the move.
     */
    private fun trackPreviousButtonClicked() {
        val questionIds = currentGroupViewData.getQuestionIds()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.QuizPreviousButtonClicked(questionIds))
    }

    private fun trackNextButtonClicked() {
        val questionIds = currentGroupViewData.getQuestionIds()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.QuizNextButtonClicked(questionIds))
    }

    private fun trackFinishButtonClicked() {
        val questionIds = currentGroupViewData.getQuestionIds()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.QuizFinishButtonClicked(questionIds))
    }
}
