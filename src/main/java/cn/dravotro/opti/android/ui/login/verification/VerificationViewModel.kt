/*
 * Drives the SMS code verification screen. start turns the launch intent into a
 * VerificationConfig, publishes the initial state to the LiveData fields and starts the resend
 * countdown; start must succeed first, because every other method reads the lateinit
 * currentVerificationConfig. codeChanged, loginClicked and resendCodeClicked update that shared
 * config and run use-case calls on the background scheduler, with results handled on the
 * foreground scheduler. Navigation leaves through the action processor, and timerDisposable tracks
 * the single active countdown.
 */
package cn.dravotro.opti.android.ui.login.verification

import android.content.Intent
import android.content.res.Resources
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerifyResponse
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.TimerUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.domain.usecase.UserUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.endCursorPosition
import cn.dravotro.opti.android.ui.mapper.isValid
import cn.dravotro.opti.android.ui.model.TimerViewData
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class VerificationViewModel @Inject constructor(
    useCases: UseCases,
    private val buildConfiguration: BuildConfiguration,
    private val resources: Resources,
    private val verificationIntent: IntentResolver.Verification,
    private val recommendationIntent: IntentResolver.HomeScreen,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForTimer private val timerScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    // region Observables

    private lateinit var currentVerificationConfig: VerificationConfig

    /**
     * Each field is written through .value, from start, the click handlers or subscribers after
     * observeOn(foregroundScheduler), so the view sees one consistent state.
     */
    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val showProgressViewData = MutableLiveData<Boolean>()
    val timerMessageViewData = MutableLiveData<String>()
    /**
     * This and timerVisibilityViewData hold View visibility constants, only VISIBLE or INVISIBLE
     * here.
     */
    val resendVisibilityViewData = MutableLiveData<Int>()
    val timerVisibilityViewData = MutableLiveData<Int>()
    val loginButtonEnabledViewData = MutableLiveData<Boolean>()
    val errorMessageViewData = MutableLiveData<String>()
    val phoneMessageViewData = MutableLiveData<String>()
    val codeViewData = MutableLiveData<String>()
    val cursorPositionViewData = MutableLiveData<Int>()

    /**
     * One-shot events for the screen; a PublishProcessor delivers only to subscribers present at
     * emission, so an event sent with none attached is dropped.
     */
    val action = PublishProcessor.create<Action>()

    // endregion

    // region Properties

    private val userUseCase = useCases.userUseCase
    private val timerUseCase = useCases.timerUseCase
    private val analyticsUseCase = useCases.analyticsUseCase

    /**
     * Null until the first countdown starts; loginClicked reads it to decide whether resend may be
     * shown again.
     */
    private var timerDisposable: Disposable? = null

    companion object {
        /**
         * Passed with every analytics event this class tracks.
         */
        private val SCREEN = OptiScreen.Verify
    }

    // endregion

    // region Init

    fun start(intent: Intent) {
        // On an unresolvable intent, start emits FallBack and returns before touching any state,
        // leaving the config uninitialized.
        val config: LoginConfig = verificationIntent.resolveIntent(intent) ?: run {
            action.onNext(Action.FallBack)
            return
        }

        // Built only on the first successful start, so a later start keeps the typed code and any
        // loginConfig replaced by a resend.
        if (!::currentVerificationConfig.isInitialized) {
            // Staging builds begin with PREFILLED_SMS_CODE and other builds with EMPTY_SMS_CODE.
            currentVerificationConfig = if (buildConfiguration.isStagingBuild()) {
                VerificationConfig(VerificationConfig.PREFILLED_SMS_CODE, config, buildConfiguration.versionName())
            } else {
                VerificationConfig(VerificationConfig.EMPTY_SMS_CODE, config, buildConfiguration.versionName())
            }
        }

        updateErrorStatus(currentVerificationConfig.isValid(), "")
        codeViewData.value = currentVerificationConfig.smsCode
        // Places the cursor after the restored code rather than at its start.
        cursorPositionViewData.value = currentVerificationConfig.smsCode.endCursorPosition()
        toolbarViewData.value =
            ToolbarViewData(R.string.verification_title_sign_in_sign_up, true)
        // The number is read from the intent's config, not from currentVerificationConfig.
        phoneMessageViewData.value = resources.getString(
            R.string.verification_text_phone_message, config.phoneNumber.number
        )

        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
        // Disposes any running countdown and starts a fresh one.
        startResentCodeUpdates()
    }

    // endregion

    // region Code change

    fun codeChanged(code: String) {
        // copy replaces only the code, keeping loginConfig; the button then follows validity on
        // every edit and any shown error is cleared.
        currentVerificationConfig = currentVerificationConfig.copy(smsCode = code)
        updateErrorStatus(currentVerificationConfig.isValid(), "")
    }

    // endregion

    // region Buttons

    fun loginClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.LogInButtonClicked)

        enterLoadingMode()

        userUseCase
            .verifyPhoneNumber(currentVerificationConfig)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                showProgressViewData.value = false
                // The test is true when timerDisposable is null or disposed (a completed
                // subscription reports disposed), so resend reappears only when no countdown is
                // still running.
                if (timerDisposable?.isDisposed != false) resendVisibilityViewData.value = VISIBLE
            }
            .subscribeBy(
                onSuccess = { verifySuccess(it) },
                onError = { handleError(it) }
            ).addTo(compositeDisposable)
    }

    /**
     * Requests a new code for the current phone number; only a Success response changes state,
     * replacing loginConfig and restarting the countdown.
     */
    fun resendCodeClicked() {
        enterLoadingMode()

        userUseCase
            .requestVerificationCode(currentVerificationConfig.loginConfig.phoneNumber)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { showProgressViewData.value = false }
            .subscribeBy(
                onSuccess = { resendCodeSuccess(it) },
                onError = { handleError(it) }
            ).addTo(compositeDisposable)

        // Tracked whatever the request's outcome.
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ResendCodeButtonClicked)
    }

    // endregion

    // region Data handling

    private fun updateErrorStatus(loginButtonEnabled: Boolean, errorMessage: String) {
        // Sets both together so the button state and error text never disagree.
        loginButtonEnabledViewData.value = loginButtonEnabled
        errorMessageViewData.value = errorMessage
    }

    // endregion

    // region Login

    private fun enterLoadingMode() {
        updateErrorStatus(false, "")
        // Resend stays hidden while loading; a login restores it when no countdown is running,
        // otherwise it waits until a countdown sequence finishes with resentFlowable.
        resendVisibilityViewData.value = INVISIBLE
        showProgressViewData.value = true
    }

    private fun verifySuccess(verifyResponse: VerifyResponse) {
        when (verifyResponse) {
            is VerifyResponse.Success -> {
                // Navigates with the home destination and re-enables login.
                action.onNext(Action.StartNext(recommendationIntent.getMyVisionDestination()))
                updateErrorStatus(true, "")
            }

            VerifyResponse.WrongVerificationCode -> {
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.WrongCodeErrorViewed)
                val errorMessage = resources.getString(R.string.verification_error_code_is_incorrect)
                // Login stays disabled until codeChanged re-evaluates validity.
                updateErrorStatus(false, errorMessage)
            }
            // Nothing happens beyond the doFinally cleanup.
            VerifyResponse.ExpiredToken -> Unit
        }
    }

    private fun resendCodeSuccess(loginResponse: LoginResponse) {
        // Other responses leave loginConfig and the running countdown untouched.
        if (loginResponse is LoginResponse.Success) {
            currentVerificationConfig =
                currentVerificationConfig.copy(loginConfig = loginResponse.config)
            startResentCodeUpdates()
        }
    }

    // endregion

    // region Timer

    private fun startResentCodeUpdates() {
        // Only one countdown chain may write to the timer and resend views at a time.
        timerDisposable?.dispose()
        // concat subscribes to each source only after the previous completes: a first countdown
        // with the resend-code message, then a second with the can-resend message, then one item
        // that shows resend. Both countdowns keep resend INVISIBLE, so it appears only after both
        // finish.
        timerDisposable = Flowable
            .concat(
                timerFlowable(R.string.verification_text_resend_code),
                timerFlowable(R.string.verification_text_can_resend_code),
                resentFlowable()
            )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onNext = {
                    timerMessageViewData.value = it.timerMessage
                    timerVisibilityViewData.value = it.timerVisibility
                    resendVisibilityViewData.value = it.resendVisibility
                }
            ).addTo(compositeDisposable)
    }

    private fun timerFlowable(message: Int): Flowable<TimerViewData> =
        timerUseCase
            .countdownTimer(60L, timerScheduler)
            .map {
                // The tick is formatted as the message's argument; a tick of 42 fills in "42". The
                // timer is shown and resend hidden.
                TimerViewData(resources.getString(message, it.toString()), VISIBLE, INVISIBLE)
            }

    /**
     * Final state: empty message, timer hidden, resend shown.
     */
    private fun resentFlowable(): Flowable<TimerViewData> =
        Flowable.just(TimerViewData("", INVISIBLE, VISIBLE))

    // endregion
}
