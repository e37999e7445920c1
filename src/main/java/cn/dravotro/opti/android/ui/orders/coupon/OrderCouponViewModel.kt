/*
 * Screen logic for viewing the coupons of one order and applying or removing them. start resolves
 * the order id from the launching intent once and triggers the first load; each load, apply or
 * remove call runs on the background scheduler, delivers on the foreground scheduler and feeds its
 * coupon list into refreshCoupons. loadingViewData is both the spinner state and the gate that
 * stops clicks overlapping a request. An expired token on any call sends a StartNext action toward
 * the login destination.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.ApplyCouponResponse
import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.OrderCoupon
import cn.dravotro.opti.android.domain.model.OrderCouponsResponse
import cn.dravotro.opti.android.domain.model.RemoveCouponResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.CouponMapper
import cn.dravotro.opti.android.ui.model.OrderCouponViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class OrderCouponViewModel @Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val couponIntentResolver: IntentResolver.Coupon,
    private val couponMapper: CouponMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val couponUseCase = useCases.couponUseCase

    /**
     * Starts as null, so a click before the first load finishes is ignored by the guard in
     * onCouponButtonClicked.
     */
    val loadingViewData = MutableLiveData<Boolean>()
    /**
     * Reset to false by the first start and set to true on any coupon click, even one whose
     * request then fails.
     */
    val couponUpdatedViewData = MutableLiveData<Boolean>()
    val toolbarViewData = MutableLiveData<Int>()
    val couponsViewData = MutableLiveData<List<OrderCouponViewData>>()
    /**
     * A PublishProcessor keeps no past items, so an action emitted before anything subscribes is
     * not delivered.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    /**
     * Empty means the id has not been resolved; it is set once, which makes later start calls
     * no-ops.
     */
    private var orderId: String = ""

    fun start(intent: Intent?) {
        if (orderId.isEmpty()) {
            couponUpdatedViewData.value = false
            orderId = couponIntentResolver.resolveOrderId(intent)
            // An empty result leaves orderId empty, so a later start call tries the intent again.
            if (orderId.isEmpty())
                action.onNext(Action.Fallback)
            else
                loadOrderCoupons()
        }
    }

    private fun loadOrderCoupons() {
        loadingViewData.value = true
        // doFinally clears the loading flag after both success and error, which reopens the click
        // guard.
        couponUseCase.getOrderCoupons(orderId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally { loadingViewData.value = false }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    when (it) {
                        is OrderCouponsResponse.Success -> refreshCoupons(it.orderCoupons)
                        is OrderCouponsResponse.ExpiredToken -> action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    private fun refreshCoupons(coupons: List<OrderCoupon>) {
        val viewData = couponMapper.getOrderCouponListViewDataByGroup(coupons, CouponGroup.AVAILABLE)
        couponsViewData.value = viewData
        // The available title is chosen when at least one mapped coupon has UNKNOWN as its disable
        // reason; for example, one UNKNOWN entry among three disabled ones still gives the
        // available title.
        toolbarViewData.value = if (viewData.any { it.disabledReason == CouponDisableReason.UNKNOWN }) R.string.coupon_order_title_availabe else R.string.coupon_order_title_unavailabe
    }

    fun onCouponButtonClicked(orderCoupon: OrderCouponViewData) {
        // Runs only when loading is exactly false: null before the first load and true during a
        // request both return early.
        if (loadingViewData.value != false) return
        couponUpdatedViewData.value = true
        loadingViewData.value = true
        if (orderCoupon.appliedToOrder) {
            // Removal sends the coupon's discountId, whereas applying sends its id.
            couponUseCase.removeCouponFromOrder(orderCoupon.discountId, orderId)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .doFinally { loadingViewData.value = false }
                .subscribeBy(onError = this::handleError,
                    onSuccess = {
                        when (it) {
                            is RemoveCouponResponse.Success -> refreshCoupons(it.orderCoupons)
                            is RemoveCouponResponse.ExpiredToken -> action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                            else -> Unit
                        }
                    }
                )
                .addTo(compositeDisposable)
        } else {
            // Any response other than Success or ExpiredToken is ignored, leaving the shown list
            // unchanged.
            couponUseCase.applyCouponToOrder(orderCoupon.id, orderId)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .doFinally { loadingViewData.value = false }
                .subscribeBy(onError = this::handleError,
                    onSuccess = {
                        when (it) {
                            is ApplyCouponResponse.Success -> refreshCoupons(it.orderCoupons)
                            is ApplyCouponResponse.ExpiredToken -> action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                            else -> Unit
                        }
                    }
                )
                .addTo(compositeDisposable)
        }
    }
}
