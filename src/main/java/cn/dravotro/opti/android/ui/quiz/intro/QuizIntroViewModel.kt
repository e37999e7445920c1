/*
 * Loads the quiz for the intro screen, records analytics for views and button taps, and publishes
 * navigation Actions for the activity to carry out. A successful load is cached in quizResponse,
 * and a start tap navigates from that cache and disables the start button. The button then stays
 * disabled, so any later load success, such as the reload after returning from login, navigates at
 * once instead of caching. A failed load re-enables the button and passes the error to
 * handleError.
 */
package cn.dravotro.opti.android.ui.quiz.intro

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.QuizResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class QuizIntroViewModel @Inject constructor(
    useCases: UseCases,
    private val quizIntentResolver: IntentResolver.Quiz,
    private val startLoginResolver: IntentResolver.StartLogin,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Holds no value until set. The load callback treats null like true, so only false makes it
     * navigate automatically.
     */
    val isStartButtonEnabledViewData = MutableLiveData<Boolean>()

    /**
     * PublishProcessor keeps no history: Actions sent while nothing is subscribed are lost.
     */
    val action = PublishProcessor.create<Action>()

    private val quizUseCase = useCases.quizUseCase
    private val analyticsUseCase = useCases.analyticsUseCase

    private var quizResponse: QuizResponse? = null

    fun start() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
        loadQuizGroup()
    }

    fun onSkipClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.QuizInstructionSkipButtonClicked)
        action.onNext(Action.Close)
    }

    /**
     * With no cached result, the tap navigates nowhere and leaves the button enabled; only the
     * analytics event is sent.
     */
    fun onStartClicked() {
        quizResponse?.let {
            disableStartButton()
            gotoQuiz(it)
        }
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.QuizInstructionStartQuizButtonClicked)
    }

    /**
     * The result is observed on the foreground scheduler so the LiveData and Action updates happen
     * there. Every call adds a fresh subscription.
     */
    private fun loadQuizGroup() {
        quizUseCase
            .quiz()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onSuccess = {
                    // A disabled start button means start was already pressed, so go on right away
                    when (isStartButtonEnabledViewData.value) {
                        // Example: a tap on an ExpiredToken result emits Relogin and sets the flag
                        // to false. After login, onResume reloads, and a Success arriving here
                        // emits StartNext without a second tap.
                        false -> gotoQuiz(it)
                        else -> quizResponse = it
                    }
                },
                onError = {
                    enableStartButton()
                    handleError(it)
                }
            ).addTo(compositeDisposable)
    }

    private fun gotoQuiz(quizResponse: QuizResponse) {
        when (quizResponse) {
            is QuizResponse.Success -> {
                val destination = quizIntentResolver.getQuizDestination(quizResponse.groups)
                action.onNext(Action.StartNext(destination))
            }
            is QuizResponse.ExpiredToken -> {
                action.onNext(Action.Relogin(startLoginResolver.destination))
            }
        }
    }

    private fun disableStartButton() {
        isStartButtonEnabledViewData.value = false
    }

    private fun enableStartButton() {
        isStartButtonEnabledViewData.value = true
    }

    companion object {

        private val SCREEN = OptiScreen.QuizInstruction
    }
}
