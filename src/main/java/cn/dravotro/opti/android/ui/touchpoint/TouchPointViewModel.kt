/*
 * Records analytics for the customer-service screen and saves the QR code image. start logs a view
 * event. A save click logs a click event, then runs the use case's save on the background
 * scheduler and receives its outcome on the foreground scheduler. A non-empty result puts a
 * localized success message into savingResultViewData, which the activity shows. Errors go to
 * handleError from BaseViewModel.
 */
package cn.dravotro.opti.android.ui.touchpoint

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.TouchPointUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class TouchPointViewModel @Inject constructor(
    useCases: UseCases,
    val resources: Resources,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
): BaseViewModel() {

    private val analyticsUseCase: AnalyticsUseCase = useCases.analyticsUseCase
    private val touchPointUseCase: TouchPointUseCase = useCases.touchPointUseCase
    val savingResultViewData = MutableLiveData<String>()

    fun start() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun onSaveQrCodeButtonClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.CsSaveButtonClicked)

        saveQrCodeImage()
    }

    private fun saveQrCodeImage() {
        // The subscription is added to compositeDisposable from BaseViewModel instead of being
        // dropped. Repeated clicks each start their own save.
        touchPointUseCase
            .saveQrCodeImage()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::onSaveSuccess
            ).addTo(compositeDisposable)
    }

    /**
     * Only a fixed success string is published, never the result itself. An empty result leaves
     * savingResultViewData unchanged, so no snackbar appears.
     */
    private fun onSaveSuccess(result: String) {
        if (result.isNotEmpty()) {
            savingResultViewData.value = resources.getString(R.string.touch_point_save_result_success)
        }
    }


    companion object {
        private val SCREEN: OptiScreen = OptiScreen.CustomerService
    }
}
