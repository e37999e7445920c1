/*
 * Turns the text of a scanned QR code into either an error message for the screen or a navigation
 * event. onScanCodeSuccess parses the text with qrCodeParser, ignores duplicates and reports
 * invalid content through errorTipViewData. For any other result it loads frame details on
 * backgroundScheduler and delivers them on foregroundScheduler to onLoadFrameDetailSuccess, which
 * either emits a navigation Action through action or sets an error message. Subscriptions are
 * added to the inherited compositeDisposable, and load errors go to the inherited handleError.
 */
package cn.dravotro.opti.android.ui.qrcode

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.FrameDetailsResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.model.QrCodeResultFrame
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class QrCodeReadViewModel @Inject constructor(
    useCases: UseCases,
    private val resources: Resources,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val frameDetailsResolver: IntentResolver.FrameDetails,
    private val outResolver: IntentResolver.Outer,
    private val mapper: FrameMapper,
    private val qrCodeParser: QrCodeParser,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Holds the latest error text. LiveData setValue must run on the main thread, so
     * onScanCodeSuccess must be called there too.
     */
    val errorTipViewData = MutableLiveData<String>()

    /**
     * A PublishProcessor delivers only to current subscribers, so an Action emitted while nothing
     * is subscribed is lost rather than replayed.
     */
    val action = PublishProcessor.create<Action>()

    private val recommendationsUseCase: RecommendationsUseCase = useCases.recommendationsUseCase
    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase

    /**
     * A DUPLICATE result returns without any effect, and an INVALID result only sets the error
     * text, with no request and no analytics.
     */
    fun onScanCodeSuccess(qrContent: String) {
        val qrCodeResult = qrCodeParser.parseFrameJson(qrContent)

        when (qrCodeResult) {
            QrCodeResultFrame.DUPLICATE -> {
                // duplicate scans are ignored
            }
            QrCodeResultFrame.INVALID -> {
                errorTipViewData.value =
                    resources.getString(R.string.qr_code_scan_error_invalid_content)
            }
            else -> {
                // Each accepted scan starts its own request. The disposable is kept in
                // compositeDisposable so it can be disposed with the rest, and a failed load goes
                // to handleError instead of the response mapping.
                recommendationsUseCase
                    .frameDetails(qrCodeResult.frameId)
                    .subscribeOn(backgroundScheduler)
                    .observeOn(foregroundScheduler)
                    .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { onLoadFrameDetailSuccess(it, qrCodeResult) }
                    ).addTo(compositeDisposable)

                // The event is tracked as soon as the request is started, so it is counted even
                // when the lookup later fails or the frame is not found.
                analyticsUseCase.trackEvent(
                    event = OptiAnalyticsEvent.QRCodeScanned(qrCodeResult.frameId),
                    screen = OptiScreen.FrameQrCode
                )
            }
        }
    }

    /**
     * The scan result is passed in beside the response because only it carries the material id
     * that must be checked against the returned frame.
     */
    private fun onLoadFrameDetailSuccess(
        frameDetailsResponse: FrameDetailsResponse,
        qrResult: QrCodeResultFrame
    ) {
        // The when is used as an expression through the empty let, so the compiler requires every
        // FrameDetailsResponse subtype to have a branch.
        when (frameDetailsResponse) {
            is FrameDetailsResponse.Success -> {
                val frameDetails = frameDetailsResponse.frameDetails.frame
                // find returns the first material set whose id matches the scan, or null, and null
                // is reported as out of stock.
                val materialSet = frameDetails.materialSets.find { it.id == qrResult.materialId }

                if (materialSet != null) {
                    val frameViewData = mapper.toFrameViewData(
                        0,
                        frameDetails,
                        qrResult.materialId
                    )
                    // AR support for the next screen is taken from the mapped frame's
                    // unitySupported flag.
                    val dest = frameDetailsResolver.getDestination(
                        RecommendedFrameViewData(
                            frame = frameViewData,
                            arSupported = frameViewData.unitySupported
                        )
                    )

                    action.onNext(Action.StartNext(dest))
                } else {
                    errorTipViewData.value =
                        resources.getString(R.string.qr_code_scan_error_frame_out_of_stock)
                }
            }
            is FrameDetailsResponse.ExpiredToken -> {
                action.onNext(Action.Relogin(startIntentResolver.destination))
            }
            is FrameDetailsResponse.FrameNotFound -> {
                errorTipViewData.value =
                    resources.getString(R.string.qr_code_scan_error_frame_not_found)
            }
        }.let { }
    }

    /**
     * The localized album label is handed to the resolver along with the request for an image-pick
     * intent.
     */
    fun onPhotoAlbumClicked() {
        action.onNext(
            Action.RequestPhotoCode(
                outResolver.getImagePickIntent(
                    resources.getString(R.string.qr_code_scan_source_album)
                )
            )
        )
    }
}
