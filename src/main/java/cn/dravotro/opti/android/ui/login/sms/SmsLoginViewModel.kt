/*
 * Drives the SMS login screen: it holds the phone number being typed, publishes screen state
 * through LiveData, and asks the user use case to send a verification code. start must run when
 * the screen shows, because it sets the number once and republishes the toolbar, button, text and
 * cursor state. numberChanged updates the number and the button while the user types.
 * sendCodeClicked runs the request on the background scheduler and handles the result on the
 * foreground scheduler, turning it into either a navigation action or an error message.
 */
package cn.dravotro.opti.android.ui.login.sms

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.domain.usecase.UserUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.common.endCursorPosition
import cn.dravotro.opti.android.ui.mapper.isValid
import cn.dravotro.opti.android.ui.mapper.toPhoneNumber
import cn.dravotro.opti.android.ui.model.ToolbarViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class SmsLoginViewModel @Inject constructor(
    useCases: UseCases,
    private val buildConfiguration: BuildConfiguration,
    private val resources: Resources,
    private val intentResolver: IntentResolver.Verification,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private val SCREEN = OptiScreen.Login
    }

    val toolbarViewData = MutableLiveData<ToolbarViewData>()
    val showProgressViewData = MutableLiveData<Boolean>()
    val sendCodeEnabledViewData = MutableLiveData<Boolean>()
    val phoneNumberViewData = MutableLiveData<String>()
    val cursorPositionViewData = MutableLiveData<Int>()
    val errorMessageViewData = MutableLiveData<String>()
    /**
     * A PublishProcessor delivers only to subscribers present at the moment of emission, so a
     * StartNext emitted while nothing is subscribed is lost.
     */
    val action = PublishProcessor.create<Action>()

    private val userUseCase: UserUseCase = useCases.userUseCase
    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase

    /**
     * Assigned only by start or numberChanged, so calling sendCodeClicked before either of them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPhoneNumber: PhoneNumber

    fun start() {

        // Later calls to start keep the number already typed instead of resetting it to the
        // default.
        if (!::currentPhoneNumber.isInitialized) {

            // Staging builds start with a prefilled number
            currentPhoneNumber =
                if (buildConfiguration.isStagingBuild())
                    PhoneNumber.PREFILLED
                else PhoneNumber.EMPTY
        }

        toolbarViewData.value = ToolbarViewData(R.string.sms_login_title_sign_in_sign_up, true)
        sendCodeEnabledViewData.value = currentPhoneNumber.isValid()
        phoneNumberViewData.value = currentPhoneNumber.number
        cursorPositionViewData.value = currentPhoneNumber.number.endCursorPosition()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun numberChanged(number: String) {

        currentPhoneNumber = number.toPhoneNumber()
        sendCodeEnabledViewData.value = currentPhoneNumber.isValid()
        // Editing the number clears any earlier error, so a stale message does not stay next to
        // the new input.
        errorMessageViewData.value = ""
    }

    fun sendCodeClicked() {

        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.VerifyButtonClicked)
        enterLoadingMode()
        // doFinally hides the progress indicator on both success and error. Adding the
        // subscription to compositeDisposable ties its lifetime to this view model.
        userUseCase.requestVerificationCode(currentPhoneNumber)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { showProgressViewData.value = false }.subscribeBy(
                onError = ::loginError,
                onSuccess = ::loginSuccess
            ).addTo(compositeDisposable)
    }

    private fun enterLoadingMode() {
        // Disabling the button blocks a second request while one is pending. Only a Success
        // response turns it back on. After a TooManyRequests response or an error, it stays off
        // until numberChanged revalidates the number.
        sendCodeEnabledViewData.value = false
        errorMessageViewData.value = ""
        showProgressViewData.value = true
    }

    private fun loginSuccess(loginResponse: LoginResponse) {
        // The when has no else branch, so any other response type only hides the progress
        // indicator.
        when {
            loginResponse is LoginResponse.Success -> {
                action.onNext(
                    Action.StartNext(
                        intentResolver.getDestination(loginResponse.config)
                    )
                )
                sendCodeEnabledViewData.value = true
            }
            loginResponse == LoginResponse.TooManyRequests -> {
                errorMessageViewData.value =
                    resources.getString(R.string.sms_login_error_too_many_requests)
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.TooManyRequestsErrorViewed)
            }
        }
    }

    private fun loginError(exp: Throwable) {
        handleError(exp)
        // The generic message is shown whatever the exception was, after handleError has processed
        // it.
        errorMessageViewData.value = resources.getString(R.string.error_generic)
    }
}
