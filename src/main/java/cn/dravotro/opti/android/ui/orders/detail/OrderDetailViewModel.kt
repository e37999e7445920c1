/*
 * Loads one order and exposes its fields as separate LiveData values for the detail screen, and
 * sends one-off navigation commands through the action stream. The caller first calls start with
 * the launching Intent. That either sends FallBack or fetches the order on the background
 * scheduler. The result arrives on the foreground scheduler, where updateUi copies the mapped view
 * data into every LiveData. The contact button runs a second asynchronous call whose result is
 * turned into an Action. Both subscriptions are added to the base class's compositeDisposable.
 */
package cn.dravotro.opti.android.ui.orders.detail

import android.content.Intent
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.GetOrderConfig
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.OrdersUseCase
import cn.dravotro.opti.android.domain.usecase.TouchPointUseCase
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.model.OrderMainViewData
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.views.OrderCountDownViewData
import cn.dravotro.opti.android.util.orderDiffMills
import cn.dravotro.opti.android.util.toFullFormat

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class OrderDetailViewModel @Inject constructor(
        useCases: UseCases,
        private val resources: Resources,
        private val startIntentResolver: IntentResolver.StartLogin,
        private val touchPointResolver: IntentResolver.TouchPoint,
        private val orderDetailResolver: IntentResolver.OrderDetail,
        private val orderMapper: OrderMapper,
        @ForBackground private val backgroundScheduler: Scheduler,
        @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val touchPointUseCase: TouchPointUseCase = useCases.touchPointUseCase

    private val ordersUseCase: OrdersUseCase = useCases.ordersUseCase

    /**
     * A PublishProcessor does not replay, so an Action sent while nothing is subscribed is lost.
     * Subscribe to this before calling start or the click handlers.
     */
    val action = PublishProcessor.create<Action>()

    val numberViewData = MutableLiveData<OrderMainViewData>()

    val orderItemsViewData = MutableLiveData<List<OrderItemViewData>>()

    val orderStatusViewData = MutableLiveData<OrderStatus>()

    val orderStatusDescViewData = MutableLiveData<OrderCountDownViewData>()

    val addressContactViewData = MutableLiveData<String>()

    val addressPhoneViewData = MutableLiveData<String>()

    val addressViewData = MutableLiveData<String>()

    val paymentOptionViewData = MutableLiveData<String>()

    val paymentTimeViewData = MutableLiveData<String>()

    val promoCodeViewData = MutableLiveData<String>()

    val priceSubtotalViewData = MutableLiveData<String>()

    val deliveryFeeViewData = MutableLiveData<String>()

    val discountViewData = MutableLiveData<String>()

    val promoCodeDiscountViewData = MutableLiveData<String>()

    val couponDiscountViewData = MutableLiveData<List<OrderCouponDiscountViewData>>()

    val orderLevelDiscountViewData = MutableLiveData<String>()

    val actualPayViewData = MutableLiveData<String>()

    /**
     * A null result from the resolver means no order could be read from the Intent, so the screen
     * is told to fall back instead of loading.
     */
    fun start(intent: Intent) {
        orderDetailResolver.resolveIntent(intent).also {
            if (it == null) {
                action.onNext(Action.FallBack)
            } else {
                loadOrder(it.id)
            }
        }
    }

    /**
     * Failures go to the base class's handleError. Response variants other than Success and
     * ExpiredToken fall into the else branch and leave every LiveData unchanged.
     */
    private fun loadOrder(orderId: String) {
        ordersUseCase.getOrder(GetOrderConfig(orderId))
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = { orderResponse ->
                            when (orderResponse) {
                                is OrderResponse.Success -> updateUi(orderMapper.toOrderViewData(orderResponse.order))
                                OrderResponse.ExpiredToken -> {
                                    // An expired token here sends StartNext with the login
                                    // destination, whereas the contact flow sends ReLogin for the
                                    // same case.
                                    action.onNext(Action.StartNext(startIntentResolver.destination))
                                }
                                else -> Unit
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Each field is written with setValue, so this must run on the thread LiveData accepts.
     * loadOrder calls it only from the foreground-scheduler callback.
     */
    private fun updateUi(orderVD: OrderViewData) {
        numberViewData.value = orderVD.mainViewData
        orderItemsViewData.value = orderVD.itemsViewData

        // status
        orderStatusViewData.value = orderVD.mainViewData.orderStatus
        // The status text and countdown come from the extension below, which picks a string
        // resource from the order status.
        orderStatusDescViewData.value = orderVD.mainViewData.getStatusDescText()

        // address
        addressContactViewData.value = orderVD.addressViewData.fullName
        addressPhoneViewData.value = orderVD.addressViewData.contactPhoneNumber.number
        // Province and city are each followed by one space, then the address line is appended. For
        // example, "Zhejiang", "Hangzhou" and "1 Road" give "Zhejiang Hangzhou 1 Road".
        val addressOfArea = orderVD.addressViewData.province + " " + orderVD.addressViewData.city + " "
        addressViewData.value = addressOfArea + orderVD.addressViewData.addressLine1

        // payment
        paymentOptionViewData.value = resources.getString(orderVD.mainViewData.paymentOption.title)
        // When there is no payment create time, the safe call yields null and orEmpty turns it
        // into an empty string.
        paymentTimeViewData.value = orderVD.mainViewData.paymentCreateTime?.toFullFormat().orEmpty()

        // price
        priceSubtotalViewData.value = orderVD.priceViewData.subtotal
        deliveryFeeViewData.value = orderVD.priceViewData.shipping
        promoCodeViewData.value = orderVD.mainViewData.promoCode
        discountViewData.value = orderVD.priceViewData.discount
        promoCodeDiscountViewData.value = orderVD.priceViewData.promoCodeDiscount
        couponDiscountViewData.value = orderVD.priceViewData.couponDetails
        orderLevelDiscountViewData.value = orderVD.priceViewData.orderLevelDiscount
        actualPayViewData.value = orderVD.priceViewData.total

    }

    /**
     * This when is an expression, so it must cover every OrderStatus value, and adding a status
     * requires a new branch here.
     */
    private fun OrderMainViewData.getStatusDescText(): OrderCountDownViewData {
        return when (orderStatus) {
            // Only unpaid or failed-payment orders get a real countdown value, taken from
            // createTime through orderDiffMills. Every other status passes -1.
            OrderStatus.PAYMENT_FAILED, OrderStatus.UNPAID -> OrderCountDownViewData(
                    R.string.payment_time_left_countdown,
                    createTime.orderDiffMills()
            )
            OrderStatus.PENDING, OrderStatus.PENDING_OFFLINE, OrderStatus.PROCESSING, OrderStatus.SHIPPED -> OrderCountDownViewData(
                R.string.order_status_desc_wait,
                -1
            )
            OrderStatus.COMPLETED -> OrderCountDownViewData(
                R.string.order_status_desc_welcome,
                -1
            )
            OrderStatus.CLOSED -> OrderCountDownViewData(
                R.string.order_status_desc_cancel,
                -1
            )
            OrderStatus.OUT_OF_DATE -> OrderCountDownViewData(
                R.string.order_status_desc_out_of_date,
                -1
            )
            // An unknown status maps to the empty string resource, so no description is shown.
            OrderStatus.UNKNOWN -> OrderCountDownViewData(
                R.string.empty_string,
                -1
            )
        }
    }

    /**
     * Opens the WeChat mini touch point in the background and turns each possible response into an
     * Action. Errors go to handleError.
     */
    fun onContactButtonClicked() {
        touchPointUseCase.launchWeChatMiniTouchPoint()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = { weChatResponse ->
                            when (weChatResponse) {
                                // A successful navigation has already left the app, so nothing
                                // more is emitted.
                                WeChatResponse.WeChatNavigated -> { /*no action here*/
                                }
                                // If navigation fails, the touch point resolver supplies another
                                // destination to start.
                                WeChatResponse.WeChatNavigateError -> {
                                    action.onNext(Action.StartNext(touchPointResolver.getDestination()))
                                }
                                WeChatResponse.ExpiredToken -> {
                                    action.onNext(Action.ReLogin(startIntentResolver.destination))
                                }
                                WeChatResponse.WeChatNotInstalled -> {
                                    action.onNext(Action.WeChatNotInstalled)
                                }
                            }
                        })
                .addTo(compositeDisposable)
    }

    /**
     * Back navigation is sent through the same action stream as the load fallback, so the screen
     * handles both the same way.
     */
    fun onBackPressed() {
        action.onNext(Action.FallBack)
    }
}
