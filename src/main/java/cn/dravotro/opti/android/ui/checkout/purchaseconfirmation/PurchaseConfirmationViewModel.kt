/*
 * Drives the purchase confirmation screen. start reads an order from the launching intent, maps it
 * to view data, and publishes the order items and whether an offline-payment countdown applies. It
 * then fetches similar frames in the background. Screen state reaches the view through the
 * LiveData fields, while navigation requests go out through the action processor. start must
 * succeed before onOrderDetailClicked runs, because that method reads orderViewData, which only
 * start sets.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.FrameListParamsViewData
import cn.dravotro.opti.android.domain.model.FrameModelType
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.PaymentOption
import cn.dravotro.opti.android.domain.model.RecommendationsResponse
import cn.dravotro.opti.android.domain.usecase.AnalyticsUseCase
import cn.dravotro.opti.android.domain.usecase.RecommendationsUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.FrameMapper
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.views.OrderCountDownViewData
import cn.dravotro.opti.android.util.orderDiffMills

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class PurchaseConfirmationViewModel @Inject constructor(
    usesCases: UseCases,
    private val orderMapper: OrderMapper,
    private val frameMapper: FrameMapper,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val purchaseConfirmationIntentResolver: IntentResolver.PurchaseConfirmation,
    private val detailIntentResolver: IntentResolver.OrderDetail,
    private val recommendationIntentResolver: IntentResolver.HomeScreen,
    @ForBackground
    private val backgroundScheduler: Scheduler,
    @ForForeground
    private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    val orderFrameViewDataList = MutableLiveData<List<OrderItemViewData>>()
    val similarFramesViewData = MutableLiveData<FrameListParamsViewData>()
    val isOffLinePaymentViewData = MutableLiveData<Boolean>()
    val paymentTimeLeftViewData = MutableLiveData<OrderCountDownViewData>()
    /**
     * A PublishProcessor only passes events to its current subscribers, so actions emitted before
     * the view subscribes are not replayed.
     */
    val action = PublishProcessor.create<Action>()

    private val analyticsUseCase = usesCases.analyticsUseCase
    private val recommendationsUseCase = usesCases.recommendationsUseCase

    /**
     * Set only after start resolves an order; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderViewData: OrderViewData

    companion object {
        private val SCREEN = OptiScreen.PurchaseConfirmation
    }

    fun start(intent: Intent) {
        val order = purchaseConfirmationIntentResolver.resolveIntent(intent)
        // Without an order, only FallBack is emitted. orderViewData stays unset, and no view data,
        // similar frames or analytics event is produced.
        if (order == null) {
            action.onNext(Action.FallBack)
            return
        }
        orderViewData = orderMapper.toOrderViewData(order)
        orderFrameViewDataList.value = orderViewData.itemsViewData

        // Both conditions must hold for the countdown to show. An offline order with a total of 0
        // still sets the flag to false, and paymentTimeLeftViewData is then never given a value.
        if (order.paymentPreference == PaymentOption.OFFLINE && order.price.total > 0) {
            isOffLinePaymentViewData.value = true
            val countDownContent =
                OrderCountDownViewData(
                    R.string.payment_time_left_countdown,
                    orderViewData.mainViewData.createTime.orderDiffMills()
                )
            paymentTimeLeftViewData.value = countDownContent
        } else {
            isOffLinePaymentViewData.value = false
        }
        // Started after the order data is published, so the similar-frames result always arrives
        // later than the order view data.
        loadSimilarFrames(order.frame.id)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    /**
     * Depends on start having set orderViewData; calling this after a FallBack would throw.
     */
    fun onOrderDetailClicked() {
        val destination = detailIntentResolver.getDestination(orderViewData)
        action.onNext(Action.StartNext(destination))
    }

    fun backToCollectionsClicked() {
        // Unlike the detail click, this requests StartNextAndFinish with the home destination.
        action.onNext(Action.StartNextAndFinish(recommendationIntentResolver.homeDestination))
    }

    /**
     * The request runs on the background scheduler, and the result is delivered on the foreground
     * scheduler, where the LiveData values are set. The subscription is added to
     * compositeDisposable together with the view model's other subscriptions, and failures go to
     * handleError.
     */
    private fun loadSimilarFrames(frameId: String) {
        recommendationsUseCase.similarFrames(frameId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(onSuccess = this::loadSimilarFramesSuccess, onError = this::handleError)
            .addTo(compositeDisposable)
    }

    private fun loadSimilarFramesSuccess(recommendationsResponse: RecommendationsResponse) {
        // Only Success and ExpiredToken are acted on; any other response leaves the similar frames
        // unset. Success is published with model type UNKNOWN and a null second parameter.
        if (recommendationsResponse is RecommendationsResponse.Success) {
            val frameViewDataList = frameMapper.toFrameViewDataList(recommendationsResponse.recommendations)
            similarFramesViewData.value = FrameListParamsViewData(FrameModelType.UNKNOWN, null, frameViewDataList)
        } else if (recommendationsResponse == RecommendationsResponse.ExpiredToken) {
            // An expired token sends the user to the login destination instead of showing
            // recommendations.
            action.onNext(Action.ReLogin(startIntentResolver.destination))
        }
    }
}
