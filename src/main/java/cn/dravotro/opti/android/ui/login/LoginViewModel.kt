/*
 * Runs an SMS phone login screen and exposes its state as LiveData plus navigation requests
 * through `action`. `start` loads a login config that supplies the request id and a starting phone
 * number. `onVerificationClicked` asks for a code, stores the returned request id and starts a
 * countdown that holds back the send button. A six-character code together with a request id
 * enables `onLoginClicked`, which verifies and then emits a create-profile or home destination.
 * `phoneNumber`, `smsCode`, `requestId` and `isCountingDown` are shared by these steps, and
 * `phoneNumber` must be set by `start` or `onPhoneNumberChanged` before a code is requested or a
 * login is sent.
 */
package cn.dravotro.opti.android.ui.login

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.app.ForTimer
import cn.dravotro.opti.android.domain.model.Gender
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiPage
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerifyResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.BuildConfiguration
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.isValid
import cn.dravotro.opti.android.ui.mapper.toPhoneNumber
import cn.dravotro.opti.android.util.LocaleUtil

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * Use-case calls run on the background scheduler and deliver their results on the foreground
 * scheduler, so every LiveData write happens there. The countdown's ticks are driven by the timer
 * scheduler.
 */
class LoginViewModel @Inject constructor(
    useCases: UseCases,
    private val buildConfiguration: BuildConfiguration,
    private val resources: Resources,
    private val homeIntentResolver: IntentResolver.HomeScreen,
    private val createProfileIntent: IntentResolver.CreateProfile,
    private val privacyIntentResolver: IntentResolver.UrlBrowser,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler,
    @ForTimer private val timerScheduler: Scheduler
) : BaseViewModel() {

    /**
     * This is true from the start of `countDown` until the tick with value 1. While it is true,
     * number edits cannot enable the send button and a second timer is not started.
     */
    private var isCountingDown = false

    /**
     * This is lateinit and is set either by the config result in `start` or by each number edit.
     * It is read when sending, when verifying and on the countdown's final tick.
     */
    private lateinit var phoneNumber: PhoneNumber
    private lateinit var smsCode: String

    private val userUseCase = useCases.userUseCase
    private val analyticsUseCase = useCases.analyticsUseCase
    private val timerUseCase = useCases.timerUseCase

    /**
     * A PublishProcessor hands each destination only to subscribers present at emission time, so
     * navigation sent before the view subscribes is not replayed.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create<Action>()

    val sendCodeEnabledViewData = MutableLiveData<Boolean>()
    val loginEnabledViewData = MutableLiveData<Boolean>()

    val phoneNumberViewData = MutableLiveData<PhoneNumber>()
    val verificationCodeViewData = MutableLiveData<String>()
    val phoneNumberErrorViewData = MutableLiveData<String>()
    val sendCodeButtonTextViewData = MutableLiveData<String>()
    val verificationCodeErrorViewData = MutableLiveData<String>()
    val showLoginProgressViewData = MutableLiveData<Boolean>()

    /**
     * The request id stays empty until the login config or a successful code request fills it.
     * While it is empty, `onVerificationCodeChanged` keeps login disabled.
     */
    private var requestId = ""
    /**
     * The locale is checked once, when the view model is built, to pick between the two policy
     * addresses.
     */
    private val privacyPolicyUrl = if (LocaleUtil.isSimplifiedChinese()) {
        "http://www.vendor.example/zh/privacy-cn/"
    } else {
        "http://www.vendor.example/en/privacy-policy/"
    }

    fun start() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
        // Already set up by an earlier start
        if (::phoneNumber.isInitialized) return
        // Staging builds begin with the prefilled code constant and other builds with the empty
        // one. This value is also what `onGetVerificationCodeSuccess` checks later to decide
        // whether login can be enabled straight away.
        smsCode = if (buildConfiguration.isStagingBuild()) {
            VerificationConfig.PREFILLED_SMS_CODE
        } else {
            VerificationConfig.EMPTY_SMS_CODE
        }
        verificationCodeViewData.value = smsCode
        val source = userUseCase.getLoginConfig()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
        source.subscribeBy(
            onError = { handleError(it) },
            onSuccess = { loginConfig ->
                requestId = loginConfig.requestId
                phoneNumber = loginConfig.phoneNumber
                if (buildConfiguration.isStagingBuild() && !phoneNumber.isValid()) {
                    // In staging builds only, an invalid configured number is replaced with the
                    // prefilled one, so the send button can start enabled.
                    phoneNumber = PhoneNumber.PREFILLED
                }
                sendCodeEnabledViewData.value = phoneNumber.isValid()
                phoneNumberViewData.value = phoneNumber
            }
        ).addTo(compositeDisposable)
    }

    fun onPhoneNumberChanged(prefix: String, number: String) {
        // A non-empty prefix becomes an international form. For example, prefix "86" and number
        // "5551234" give "+865551234"; with an empty prefix the number is parsed exactly as typed.
        var fullNumber = number
        if (prefix.isNotEmpty()) {
            fullNumber = "+$prefix$fullNumber"
        }
        phoneNumber = fullNumber.toPhoneNumber()
        // Sending is allowed only for a valid number while no countdown is running.
        sendCodeEnabledViewData.value = phoneNumber.isValid() and !isCountingDown
        // Any number change clears the displayed code, because a code belongs to the number it was
        // sent to.
        verificationCodeViewData.value = ""
        removeError()
    }

    fun onPhoneNumberDone() {
        // The keyboard's done action acts like a tap, but only when the send button is currently
        // enabled.
        if (sendCodeEnabledViewData.value == true) {
            onVerificationClicked()
        }
    }

    fun onVerificationClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.VerifyButtonClicked)
        // The button is turned off before the request. It comes back on only after a number edit
        // or on the countdown's final tick, including after errors or rejected numbers.
        sendCodeEnabledViewData.value = false
        val source = userUseCase.requestVerificationCode(phoneNumber)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
        source.subscribeBy(
            onError = {
                handleError(it)
                phoneNumberErrorViewData.value = resources.getString(R.string.error_generic)
            },
            onSuccess = {
                onGetVerificationCode(it)
            }
        ).addTo(compositeDisposable)
    }

    fun onVerificationCodeChanged(code: String) {
        removeError()
        val newCode = code.trim()
        // The code is trimmed first, so " 123456 " counts as six characters. Any other length
        // clears `smsCode` and disables login.
        if (newCode.length == 6) {
            smsCode = newCode
            loginEnabledViewData.value = requestId.isNotEmpty()
        } else {
            smsCode = ""
            loginEnabledViewData.value = false
        }
    }

    fun onVerificationCodeDone() {
        if (loginEnabledViewData.value == true) {
            onLoginClicked()
        }
    }

    fun onLoginClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.LogInButtonClicked)
        // `doFinally` below hides the progress indicator again after success, error or disposal.
        showLoginProgressViewData.value = true
        val verificationConfig = VerificationConfig(
            smsCode,
            LoginConfig(requestId, phoneNumber),
            buildConfiguration.versionName()
        )
        val source = userUseCase.verifyPhoneNumber(verificationConfig)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { showLoginProgressViewData.value = false }
        // Method references route failures to `handleError` and any response to `onLoginSuccess`.
        source.subscribeBy(::handleError, ::onLoginSuccess)
            .addTo(compositeDisposable)
    }

    fun onPrivacyPolicyClicked() {
        action.onNext(
            Action.StartNext(
                privacyIntentResolver.getDestination(
                    privacyPolicyUrl, R.string.start_login_text_privacy_policy
                )
            )
        )
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PrivacyTextClicked)
    }

    private fun onGetVerificationCode(loginResponse: LoginResponse) {
        // Only a success moves the flow on. The two failure kinds show a message under the phone
        // field, and only the rate-limit case is tracked.
        when (loginResponse) {
            is LoginResponse.Success -> onGetVerificationCodeSuccess(loginResponse)
            is LoginResponse.TooManyRequests -> {
                phoneNumberErrorViewData.value =
                    resources.getString(R.string.sms_login_error_too_many_requests)
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.TooManyRequestsErrorViewed)
            }
            is LoginResponse.InvalidPhoneNumber ->
                phoneNumberErrorViewData.value =
                    resources.getString(R.string.sms_login_error_invalid_phone_number)
        }
    }

    private fun onGetVerificationCodeSuccess(loginResponse: LoginResponse.Success) {
        requestId = loginResponse.config.requestId
        // Login is enabled at once if a code is already held, for example the staging prefill or a
        // code typed before this response arrived.
        loginEnabledViewData.value = smsCode.isNotEmpty()
        countDown()
    }

    private fun onLoginSuccess(verifyResponse: VerifyResponse) {
        // Only a success leads to navigation and only a wrong code shows an error. Any other
        // response leaves the screen unchanged.
        if (verifyResponse is VerifyResponse.Success) {
            if (shouldShowCreateProfile(verifyResponse)) {
                action.onNext(Action.StartNext(createProfileIntent.getDestination()))
            } else {
                action.onNext(Action.StartNext(homeIntentResolver.getHomeDestination()))
            }
            // Unlike the other events, this one is reported under the Login screen with the
            // Instruction page rather than `SCREEN`.
            analyticsUseCase.trackEvent(
                OptiScreen.Login,
                OptiPage.Instruction,
                OptiAnalyticsEvent.LoginSuccess
            )
        } else if (verifyResponse == VerifyResponse.WrongVerificationCode) {
            analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.WrongCodeErrorViewed)
            verificationCodeErrorViewData.value =
                resources.getString(R.string.verification_error_code_is_incorrect)
        }
    }

    private fun countDown() {
        // Repeated successful code requests during a countdown do not start overlapping timers.
        if (isCountingDown) return
        isCountingDown = true
        // Each tick puts its value into the resend label. On the tick whose value is 1, the label
        // is restored and sending is re-enabled if the current number is valid.
        timerUseCase.countdownTimer(120L, timerScheduler)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onNext = {
                    sendCodeButtonTextViewData.value =
                        resources.getString(R.string.sms_login_action_send_verification_code_again, it.toString())
                    // Last tick: allow sending a new code again
                    if (it == 1L) {
                        sendCodeButtonTextViewData.value =
                            resources.getString(R.string.sms_login_action_send_verification_code)
                        // Validity is checked against the number as it stands now, which may have
                        // been edited during the countdown.
                        sendCodeEnabledViewData.value = phoneNumber.isValid()
                        isCountingDown = false
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * An empty string is written to both error fields, and this is how the view is told to hide
     * them.
     */
    private fun removeError() {
        verificationCodeErrorViewData.value = ""
        phoneNumberErrorViewData.value = ""
    }

    private fun shouldShowCreateProfile(verifyResponse: VerifyResponse.Success): Boolean {
        return isProfileInfoMissing(verifyResponse)
    }

    /**
     * A profile counts as incomplete when the name is empty or the gender is UNKNOWN, and either
     * case leads to profile creation.
     */
    private fun isProfileInfoMissing(verifyResponse: VerifyResponse.Success) =
        verifyResponse.user.name.isEmpty() ||
            verifyResponse.user.gender == Gender.UNKNOWN

    companion object {
        /**
         * This screen is used for every analytics event here except the login-success event.
         */
        private val SCREEN = OptiScreen.LoginInstruction
    }
}
