/*
 * Turns the start screen's taps into navigation states and analytics events, all tagged with the
 * same screen. Each click handler posts a StartNext that wraps an injected resolver's destination,
 * then tracks its own event. start only tracks that the screen was viewed.
 */
package cn.dravotro.opti.android.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import javax.inject.Inject

class StartLoginViewModel @Inject constructor(
    private val smsIntent: IntentResolver.SmsLogin,
    private val privacyIntent: IntentResolver.PrivacyPolicy,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    companion object {
        private val SCREEN = OptiScreen.LoginInstruction
    }

    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Exposed read-only, so only this class's click handlers can post states.
     */
    val viewState: LiveData<ViewState> get() = _viewState

    /**
     * The activity calls this from onCreate, so a recreated activity tracks Viewed again.
     */
    fun start() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun createAccountClicked() {
        // Creating an account and signing in both lead to the same SMS login destination; only the
        // tracked event tells them apart.
        _viewState.value = ViewState.StartNext(smsIntent.destination)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.CreateAccountButtonClicked)
    }

    fun signInClicked() {
        _viewState.value = ViewState.StartNext(smsIntent.destination)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.LogInButtonClicked)
    }

    fun privacyPolicyClicked() {
        _viewState.value = ViewState.StartNext(privacyIntent.destination)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PrivacyTextClicked)
    }
}
