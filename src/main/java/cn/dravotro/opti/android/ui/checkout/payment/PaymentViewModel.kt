/*
 * Runs the payment step of checkout. `start` reads the order from the launching intent, fills the
 * order LiveData and decides whether payment options are shown. Option clicks record the choice
 * and move the checked mark. Confirming calls `checkoutUseCase.charge`. A charge id from that call
 * is cached, and when the external payment flow later reports success through `pingppResult`, the
 * id is applied to the order. Navigation and other one-off requests go out through `action`, and
 * `start` must succeed before confirming, since `order` is set only there.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.ChargeResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.domain.model.PaymentOption
import cn.dravotro.opti.android.domain.model.PaymentResult
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.CheckoutMapper
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.model.OrderMainViewData
import cn.dravotro.opti.android.ui.model.OrderPriceViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import org.threeten.bp.LocalDateTime

import timber.log.Timber

class PaymentViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val paymentIntentResolver: IntentResolver.Payment,
    private val purchaseConfirmationIntentResolver: IntentResolver.PurchaseConfirmation,
    private val homeIntentResolver: IntentResolver.HomeScreen,
    private val ordersIntentResolver: IntentResolver.MyOrders,
    private val checkoutMapper: CheckoutMapper,
    private val orderMapper: OrderMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
): BaseViewModel() {

    companion object {
        private val SCREEN = OptiScreen.Payment
    }

    /**
     * Assigned only in `start` when the intent resolves to an order. Any method that reads it
     * before then throws `UninitializedPropertyAccessException`.
     */
    private lateinit var order: Order

    val weChatPayPaymentOptionViewData = MutableLiveData<PaymentOptionViewData>()
    val aliPayPaymentOptionViewData = MutableLiveData<PaymentOptionViewData>()
    val offlinePaymentOptionViewData = MutableLiveData<PaymentOptionViewData>()

    val orderItemsViewData = MutableLiveData<List<OrderItemViewData>>()
    val orderMainViewData = MutableLiveData<OrderMainViewData>()
    val orderPriceViewData = MutableLiveData<OrderPriceViewData>()

    val showProgress = MutableLiveData<Boolean>()
    val enableConfirmButton = MutableLiveData<Boolean>()
    val paymentOptionsVisibilityViewData = MutableLiveData<Boolean>()

    /**
     * Carries navigation and other one-off events to the view. A `PublishProcessor` does not
     * replay, so events sent before the view subscribes are lost.
     */
    val action = PublishProcessor.create<Action>()

    private val analyticsUseCase = useCases.analyticsUseCase
    private val checkoutUseCase = useCases.checkoutUseCase

    /**
     * Defaults to WeChat Pay. Orders with a zero total are switched to `OFFLINE` in `start`.
     */
    private var paymentOption: PaymentOption = PaymentOption.WECHAT_PAY
    /**
     * Stays empty until a `ChargeResponse.Success` arrives. `applyChargeId` sends whatever value
     * is here, so its value depends on a prior charge.
     */
    private var cachedChargeId = ""


    fun start(intent: Intent) {
        val resolvedOrder = paymentIntentResolver.resolveIntent(intent)

        // When no order can be resolved, the view gets `FallBack` and no LiveData is filled.
        // `order` then stays uninitialized.
        if (resolvedOrder == null) {
            action.onNext(Action.FallBack)
            return
        }

        order = resolvedOrder

        orderItemsViewData.value = orderMapper.toOrderItemViewDataList(order)
        orderMainViewData.value = orderMapper.toOrderMainViewData(order)
        orderPriceViewData.value = orderMapper.toOrderPriceViewData(order)

        // With a total of 0, the three option LiveData are never set and the options are hidden.
        // Charging then uses `OFFLINE`; with a positive total the user picks among all three.
        if (order.price.total > 0) {
            weChatPayPaymentOptionViewData.value = PaymentOptionViewData.WECHAT_PAY
            aliPayPaymentOptionViewData.value = PaymentOptionViewData.ALI_PAY
            offlinePaymentOptionViewData.value = PaymentOptionViewData.OFFLINE
            paymentOptionsVisibilityViewData.value = true
        } else {
            paymentOptionsVisibilityViewData.value = false
            paymentOption = PaymentOption.OFFLINE
        }

        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun weChatPayClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PaymentOptionClicked(PaymentOption.WECHAT_PAY))
        changePaymentOption(PaymentOption.WECHAT_PAY)
    }

    fun aliPayClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PaymentOptionClicked(PaymentOption.ALIPAY))
        changePaymentOption(PaymentOption.ALIPAY)
    }

    fun offlineClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PaymentOptionClicked(PaymentOption.OFFLINE))
        changePaymentOption(PaymentOption.OFFLINE)
    }

    /**
     * Sets exactly one of the three options' `isChecked` to true. Each LiveData is copied only if
     * it already has a value, so after a zero-total `start` they stay null.
     */
    private fun changePaymentOption(paymentOption: PaymentOption) {

        this.paymentOption = paymentOption

        weChatPayPaymentOptionViewData.value = weChatPayPaymentOptionViewData.value?.copy(
            isChecked = paymentOption == PaymentOption.WECHAT_PAY
        )

        aliPayPaymentOptionViewData.value = aliPayPaymentOptionViewData.value?.copy(
            isChecked = paymentOption == PaymentOption.ALIPAY
        )


        offlinePaymentOptionViewData.value = offlinePaymentOptionViewData.value?.copy(
            isChecked = paymentOption == PaymentOption.OFFLINE
        )
    }

    /**
     * Logs the analytics events and then starts the charge. It reads `order`, which requires a
     * successful `start`.
     */
    fun confirmPurchaseButtonClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ConfirmPurchaseButtonClicked)
        analyticsUseCase.trackAction(OptiUserAction.PurchaseConfirmed(order.frame.id, order.materialSet.id))
        charge()
    }

    /**
     * Handles the result the external payment flow returns in an intent. Only success continues,
     * to attaching the cached charge id. Failure is just logged and cancel does nothing; the
     * spinner was already cleared by `charge`'s `doFinally`.
     */
    fun pingppResult(intent: Intent) {
        val result = checkoutMapper.toPaymentResult(intent)

        when (result) {
            PaymentResult.Success -> applyChargeId()
            PaymentResult.Fail -> Timber.e("Failed to process payment")
            PaymentResult.Cancel -> {
            }
        }
    }

    /**
     * `doFinally` clears loading after success, error or disposal. For a `Success` response the
     * spinner therefore stops before the external payment flow starts.
     */
    private fun charge() {
        startLoading()

        checkoutUseCase.charge(order.id, paymentOption)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                stopLoading()
            }
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onSuccess = {
                    updateChargeSuccess(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Loading is cleared only on error. On success the progress stays shown while the confirmation
     * screen is opened.
     */
    private fun applyChargeId() {
        startLoading()

        checkoutUseCase.applyChargeIdToOrder(order.id, cachedChargeId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = {
                    stopLoading()
                    handleError(it)
                },
                onSuccess = {
                    action.onNext(
                        Action.StartNext(
                            purchaseConfirmationIntentResolver.getDestination(
                                order
                            )
                        )
                    )
                }
            ).addTo(compositeDisposable)
    }

    private fun startLoading() {
        showProgress.value = true
        enableConfirmButton.value = false
    }

    private fun stopLoading() {
        showProgress.value = false
        enableConfirmButton.value = true
    }

    /**
     * `Success` caches the charge id and hands the payment object to the view to start payment.
     * `Completed` skips payment: it passes a copy of the order marked `PENDING_OFFLINE`, set to
     * offline preference, with the current time as `paymentCreateTime`. Any other response emits
     * nothing.
     */
    private fun updateChargeSuccess(chargeResponse: ChargeResponse) {
        if (chargeResponse is ChargeResponse.Success) {
            cachedChargeId = chargeResponse.chargeId

            action.onNext(Action.StartPingpp(chargeResponse.paymentObject))
            // start pingpp
        } else if (chargeResponse == ChargeResponse.Completed) {

            // was an offline order, jump to confirmation
            action.onNext(
                Action.StartNext(
                    purchaseConfirmationIntentResolver.getDestination(
                        order.copy(
                            status = OrderStatus.PENDING_OFFLINE, paymentPreference = PaymentOption.OFFLINE,
                            paymentCreateTime = LocalDateTime.now()
                        )
                    )
                )
            )
        } else if (chargeResponse == ChargeResponse.ExpiredToken) {
            // An expired token sends the user to the login destination instead of continuing
            // checkout.
            action.onNext(Action.Relogin(startIntentResolver.getDestination()))
        }
    }

    /**
     * Emits a single `Leave` carrying two destinations, the home screen first and then the orders
     * list.
     */
    fun onLeavePayment() {
        action.onNext(
            Action.Leave(
                listOf(
                    homeIntentResolver.getHomeDestination(),
                    ordersIntentResolver.getDestination()
                )
            )
        )
    }

}
