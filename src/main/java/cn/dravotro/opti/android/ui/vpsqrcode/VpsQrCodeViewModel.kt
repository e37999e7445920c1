/*
 * Fetches a VPS login code and turns it into either a QR bitmap or a relogin command. start runs
 * the fetch on the background scheduler, delivers the result on the foreground scheduler and logs
 * a screen view. Each call starts a new fetch. Results reach the screen through qrCode, which
 * replays its last value to new observers, and through action, which reaches only current
 * subscribers.
 */
package cn.dravotro.opti.android.ui.vpsqrcode

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.VpsCodeResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class VpsQrCodeViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val qrCodeGenerator: QrCodeGenerator,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {
    private val analyticsUseCase = useCases.analyticsUseCase
    private val vpsCodeUseCase = useCases.vpsCodeUseCase

    val qrCode = MutableLiveData<Bitmap>()
    /**
     * A PublishProcessor keeps no history, so a relogin emitted while nothing is subscribed is
     * lost.
     */
    val action = PublishProcessor.create<Action>()

    fun start() {
        loadQrCode()
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    private fun loadQrCode() {
        vpsCodeUseCase.vpsCode()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::vpsCodeSuccess
            )
            .addTo(compositeDisposable)
    }

    private fun vpsCodeSuccess(vpsCodeResponse: VpsCodeResponse) {
        // An expired token sends the relogin command instead of a bitmap, and bitmap generation
        // runs on the foreground scheduler.
        when (vpsCodeResponse) {
            is VpsCodeResponse.Success -> qrCode.value = qrCodeGenerator.generate(qrCodeUri(vpsCodeResponse.code))
            VpsCodeResponse.ExpiredToken -> action.onNext(Action.Relogin(startIntentResolver.destination))
        }
    }

    /**
     * For code abc123 the encoded text is optize-vps:login?code=abc123, and the code is inserted
     * without escaping.
     */
    private fun qrCodeUri(code: String) = "optize-vps:login?code=$code"

    companion object {
        private val SCREEN: OptiScreen = OptiScreen.VpsQrCode
    }
}
