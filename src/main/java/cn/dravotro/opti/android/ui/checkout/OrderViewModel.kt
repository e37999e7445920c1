/*
 * Runs an order review screen. It either shows an existing order carried in the launching Intent
 * as read-only, or builds an order from the user's shopping cart while they tick, untick and
 * remove cart groups. Every backend call subscribes on the background scheduler and delivers on
 * the foreground scheduler. Results go to the LiveData fields the view observes, and navigation
 * requests go out through `action`. Each order that arrives passes through onOrderUpdated, which
 * caches it, publishes prices and requests coupon counts. start has to run first, because most
 * public methods read the lateinit cachedOrder.
 */
package cn.dravotro.opti.android.ui.checkout

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.AppSharedData
import cn.dravotro.opti.android.domain.model.CartItemGroup
import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponGroup
import cn.dravotro.opti.android.domain.model.CreateOrderFromCartConfig
import cn.dravotro.opti.android.domain.model.CreateOrderResponse
import cn.dravotro.opti.android.domain.model.FetchCartResponse
import cn.dravotro.opti.android.domain.model.GetOrderConfig
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.OrderCouponsResponse
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.PromoCodeConfig
import cn.dravotro.opti.android.domain.model.RemoveFromCartConfig
import cn.dravotro.opti.android.domain.model.RemoveFromCartResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.CheckoutMapper
import cn.dravotro.opti.android.ui.mapper.CouponMapper
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.OrderCouponCountViewData
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.model.OrderPriceViewData
import cn.dravotro.opti.android.ui.model.OrderPromoCodeViewData

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class OrderViewModel @Inject constructor(
    usesCases: UseCases,
    private val appSharedData: AppSharedData,
    private val orderIntentResolver: IntentResolver.OrderIntent,
    private val shippingIntentResolver: IntentResolver.Shipping,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val couponIntentResolver: IntentResolver.Coupon,
    private val homeResolver: IntentResolver.HomeScreen,
    private val checkoutMapper: CheckoutMapper,
    private val orderMapper: OrderMapper,
    private val couponMapper: CouponMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {
    companion object {
        /**
         * Sentinel code that onRemovePromoCode passes to handleOrderResponse so that a successful
         * response clears the promo display instead of mapping a code.
         */
        private const val EMPTY_CODE = ""
        private val SCREEN: OptiScreen = OptiScreen.Order
    }

    val orderItemsViewData = MutableLiveData<List<OrderItemViewData>>()
    val editableViewData = MutableLiveData<Boolean>()
    val selectedCountViewData = MutableLiveData<Int>()
    val allCheckedViewData = MutableLiveData<Boolean>()
    val loadingViewData = MutableLiveData<Boolean>()
    val showOrderViewData = MutableLiveData<Boolean>()
    val orderPriceViewData = MutableLiveData<OrderPriceViewData>()
    val orderCouponViewData = MutableLiveData<OrderCouponCountViewData>()
    /**
     * A PublishProcessor only delivers to current subscribers, so navigation actions emitted while
     * nothing is subscribed are lost.
     */
    val action: PublishProcessor<Action> = PublishProcessor.create()

    val promoCodeAppliedViewData = MutableLiveData<OrderPromoCodeViewData>()

    private val analyticsUseCase = usesCases.analyticsUseCase
    private val checkoutUseCase = usesCases.checkoutUseCase
    private val couponUseCase = usesCases.couponUseCase
    private val ordersUseCase = usesCases.ordersUseCase
    private val shoppingCartUseCase = usesCases.shoppingCartUseCase

    /**
     * Assigned only in onOrderUpdated. Reading it before any order has arrived throws
     * UninitializedPropertyAccessException, which is why start and removeShoppingCartGroup check
     * isInitialized.
     */
    private lateinit var cachedOrder: Order
    /**
     * This one instance is mutated in place, with discounts set in onOrderUpdated and
     * availableCoupons set in loadOrderCouponsSuccess, and then reposted. Each update therefore
     * keeps the other field's last value.
     */
    private val orderCouponCountViewData = OrderCouponCountViewData.DEFAULT

    /**
     * The row list with its checked flags, which is the source of truth for selection. The view
     * only receives copies of it through orderItemsViewData.
     */
    private var orderItems = emptyList<OrderItemViewData>()
    /**
     * The cart groups from the last fetch, narrowed locally after each successful removal. Checked
     * rows are matched back to these groups by group id.
     */
    private var cartItemGroupList = emptyList<CartItemGroup>()
    /**
     * False once an order comes from the Intent. That disables both selection handlers and makes
     * onOrderUpdated build the rows from the order itself.
     */
    private var editable: Boolean = true
    /**
     * Kept separately so a new create request can dispose the one still in flight, and only the
     * latest selection's order is applied.
     */
    private var createOrderDisposable: Disposable? = null

    fun start(intent: Intent) {
        // A repeated start on the same ViewModel keeps the existing order and rows. Only the
        // Viewed event is tracked again.
        if (!::cachedOrder.isInitialized) {
            val order = orderIntentResolver.resolveIntent(intent)
            if (order != null) {
                // Set before onOrderUpdated, because that method builds the rows from the order
                // only when editable is false.
                editable = false
                onOrderUpdated(order)
            } else fetchShoppingCart()
            editableViewData.value = editable
        }
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    fun onContinueToShippingClicked() {
        //Event to track user click on ‘Continue to Shipping’ (“Order Review”)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ContinueToShippingButtonClicked)
        //Event to track when user confirms his order (“Order Review”)
        analyticsUseCase.trackAction(OptiUserAction.ConfirmOrderOnOrderReview(cachedOrder.frame.id, cachedOrder.materialSet.id))
        // The shipping destination is built from the currently cached order, so it reflects the
        // latest promo code or selection.
        action.onNext(Action.StartNext(shippingIntentResolver.getDestination(cachedOrder)))
    }

    fun onRemovePromoCode() {
        checkoutUseCase
            .removePromoCodeFromOrder(cachedOrder.id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { handleOrderResponse(EMPTY_CODE, it) }
            )
            .addTo(compositeDisposable)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PromoCodeRedeemReset)
    }

    fun onApplyPromoCode(code: String) {
        checkoutUseCase
            .applyPromoCodeToOrder(
                orderId = cachedOrder.id,
                promoCodeConfig = PromoCodeConfig(code)
            )
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { handleOrderResponse(code, it) }
            )
            .addTo(compositeDisposable)
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PromoCodeRedeemClicked)
    }

    private fun handleOrderResponse(code: String, orderResponse: OrderResponse) {
        when (orderResponse) {
            is OrderResponse.Success -> {
                // Cached first, so that toOrderPromoCodeViewData below reads the order returned by
                // the server and not the previous one.
                onOrderUpdated(orderResponse.order)
                if (code == EMPTY_CODE) {
                    promoCodeAppliedViewData.value = OrderPromoCodeViewData.EMPTY
                } else {
                    promoCodeAppliedViewData.value = checkoutMapper.toOrderPromoCodeViewData(code, cachedOrder)
                    analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PromoCodeRedeemVerified)
                }
            }
            OrderResponse.InvalidPromoCode -> {
                promoCodeAppliedViewData.value = checkoutMapper.toFailedPromoCodeViewData(code)
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PromoCodeRedeemFailed)
            }
            OrderResponse.ExpiredToken -> {
                // An expired session sends the user to login, and the promo attempt is still
                // logged as failed.
                action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.PromoCodeRedeemFailed)
            }
        }
    }

    /**
     * Called from every onOrderUpdated, so each new order or promo change triggers a fresh coupon
     * request for that order id.
     */
    private fun loadOrderCoupons() {
        couponUseCase.getOrderCoupons(cachedOrder.id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    loadOrderCouponsSuccess(it)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun loadOrderCouponsSuccess(couponsResponse: OrderCouponsResponse) {
        when (couponsResponse) {
            is OrderCouponsResponse.Success -> {
                // Takes the AVAILABLE group and counts only coupons whose disabledReason is
                // UNKNOWN. For example, 3 available coupons, one of them disabled for another
                // reason, give availableCoupons = 2. `also` returns the shared instance, which is
                // then posted.
                orderCouponViewData.value = couponMapper.getOrderCouponListViewDataByGroup(
                    couponsResponse.orderCoupons,
                    CouponGroup.AVAILABLE
                ).let {
                    orderCouponCountViewData.also { orderCouponCountViewData ->
                        orderCouponCountViewData.availableCoupons = it.filter { orderCouponViewData ->
                            orderCouponViewData.disabledReason ==
                                    CouponDisableReason.UNKNOWN
                        }.size
                    }
                }
            }
            is OrderCouponsResponse.ExpiredToken -> {
                action.onNext(Action.StartNext(startIntentResolver.getDestination()))
            }
        }
    }

    fun onCouponClicked() {
        action.onNext(Action.StartCoupon(couponIntentResolver.getOrderCouponDestination(cachedOrder.id)))
    }

    /**
     * Re-reads the cached order by id and republishes it through onOrderUpdated. An
     * InvalidPromoCode reply changes nothing here.
     */
    fun refreshOrder() {
        ordersUseCase.getOrder(GetOrderConfig(cachedOrder.id))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when (it) {
                        is OrderResponse.Success -> {
                            onOrderUpdated(it.order)
                        }
                        OrderResponse.ExpiredToken -> {
                            action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                        }
                        OrderResponse.InvalidPromoCode -> {
                            // Nothing to do here
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    private fun fetchShoppingCart() {
        // The doFinally below clears this flag after success, after error or when the subscription
        // is disposed.
        loadingViewData.value = true
        shoppingCartUseCase.fetchCart()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                loadingViewData.value = false
            }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when (it) {
                        is FetchCartResponse.Success -> {
                            if (it.items.isNotEmpty()) {
                                cartItemGroupList = it.items
                                // Passes false so that loading the cart never creates an order.
                                // Rows start from the mapper's checked state, since orderItems is
                                // still empty.
                                onShoppingCartUpdated(false)
                            } else {
                                // An empty cart resets the shared badge count and shows no rows.
                                // showOrderViewData is left unchanged.
                                appSharedData.shoppingCartCount.value = 0
                                orderItemsViewData.value = emptyList()
                            }
                        }
                        FetchCartResponse.ExpiredToken -> {
                            action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                        }
                    }
                }
            ).addTo(compositeDisposable)
    }

    private fun createOrderFromGroups(items: List<CartItemGroup>) {
        // Disposing first runs the old request's doFinally, which clears loading. The next line
        // then sets it again, so the spinner stays on for the new request.
        createOrderDisposable?.dispose()
        loadingViewData.value = true
        createOrderDisposable = checkoutUseCase.createOrderFromCartItems(CreateOrderFromCartConfig(orderMapper.toOrderCartItemGroupList(items)))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                loadingViewData.value = false
            }
            .subscribeBy(
                onError = {
                    handleError(it)
                    selectedCountViewData.value = 0
                    allCheckedViewData.value = false
                },
                onSuccess = {
                    when (it) {
                        is CreateOrderResponse.Success -> {
                            onOrderUpdated(it.order)
                        }
                        CreateOrderResponse.ExpiredToken -> {
                            action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                        }
                        CreateOrderResponse.InvalidPromoCode -> {
                            // Nothing to do here
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun removeShoppingCartGroup(data: OrderItemViewData) {
        // Row ids are group ids as decimal strings. A non-numeric id makes toInt throw
        // NumberFormatException.
        val groupId = data.id.toInt()
        if (::cachedOrder.isInitialized) {
            // The removal is logged only when an order exists and the group is still in the local
            // list.
            cartItemGroupList.firstOrNull { it.groupId == groupId }?.let {
                analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.CartItemRemoved(
                    it.materialSet.id,
                    it.lens.id,
                    cachedOrder.id
                ))
            }
        }
        loadingViewData.value = true
        shoppingCartUseCase.removeFromCart(RemoveFromCartConfig(groupId))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                loadingViewData.value = false
            }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when (it) {
                        is RemoveFromCartResponse.Success -> {
                            // The group is removed locally only after the server confirms, so a
                            // failed removal leaves the rows unchanged.
                            cartItemGroupList = cartItemGroupList.filter { it.groupId != groupId }
                            // Removing a checked group rebuilds the order from the remaining
                            // checked groups. Removing an unchecked group leaves the current order
                            // as it is.
                            onShoppingCartUpdated(data.checked)
                        }
                        RemoveFromCartResponse.ExpiredToken -> {
                            action.onNext(Action.StartNext(startIntentResolver.getDestination()))
                        }
                    }
                }
            )
            .addTo(compositeDisposable)

    }

    fun onShoppingCartClicked(data: OrderItemViewData) {
        if (editable) {
            orderItems = orderItems.map {
                if (it.id == data.id) {
                    // The new state is the inverse of the flag in the view's copy of the row, not
                    // of the stored row.
                    it.copy(checked = !data.checked)
                } else it
            }
            onOrderItemsUpdated(true)
        }
    }

    fun onSelectAllClicked() {
        if (editable) {
            // If any row is unchecked, every row gets checked. Otherwise every row gets unchecked.
            // For example, 2 of 3 checked becomes 3 of 3, and 3 of 3 becomes none.
            val anyUnchecked = orderItems.any { !it.checked }
            orderItems = orderItems.map { it.copy(checked = anyUnchecked) }
            onOrderItemsUpdated(true)
        }
    }

    private fun onShoppingCartUpdated(updateOrder: Boolean) {
        appSharedData.shoppingCartCount.value = cartItemGroupList.size
        // Remembers which rows were checked so the rebuilt rows keep those ticks. Ids that no
        // longer match a group simply drop out.
        val shoppingCartIds = orderItems.filter { it.checked }.map { it.id }.toSet()
        orderItems = orderMapper.toOrderItemViewDataListFromCart(cartItemGroupList).map {
            // Rows not previously checked keep whatever checked value the mapper gives them.
            if (shoppingCartIds.contains(it.id)) it.copy(checked = true) else it
        }
        onOrderItemsUpdated(updateOrder)
    }

    private fun onOrderItemsUpdated(updateOrder: Boolean) {
        orderItemsViewData.value = orderItems
        // Checked ids are strings matched against groupId.toString(). For example, rows "5" and
        // "7" checked out of 3 give a count of 2, all-checked false, and an order built from
        // groups 5 and 7.
        val checkedItemsIds = orderItems.filter { it.checked }.map { it.id }.toSet()
        selectedCountViewData.value = checkedItemsIds.size
        when {
            // With nothing checked the order section is hidden and no request is made. cachedOrder
            // keeps the previous order.
            checkedItemsIds.isEmpty() -> {
                allCheckedViewData.value = false
                showOrderViewData.value = false
            }
            else -> {
                allCheckedViewData.value = checkedItemsIds.size == orderItems.size
                // Only user selection changes and removals of checked groups pass true, so simple
                // cart refreshes never create orders.
                if (updateOrder) {
                    createOrderFromGroups(
                        cartItemGroupList.filter { checkedItemsIds.contains(it.groupId.toString()) }
                    )
                }
            }
        }
    }

    private fun onOrderUpdated(order: Order) {
        cachedOrder = order
        orderMapper.toOrderPriceViewData(cachedOrder).let {
            orderPriceViewData.value = it
            // The discount details come from the price view data just mapped, so prices and coupon
            // discounts always describe the same order.
            orderCouponViewData.value = orderCouponCountViewData.also { orderCouponCountViewData ->
                orderCouponCountViewData.discounts = it.couponDetails
            }
        }

        // In editable mode the rows come from the cart with their checked flags, so they must not
        // be replaced by the order's own items.
        if (!editable) {
            orderItems = orderMapper.toOrderItemViewDataList(cachedOrder)
            orderItemsViewData.value = orderItems
        }
        loadOrderCoupons()

        showOrderViewData.value = true
    }

    fun onEmptyButtonClicked() {
        // Used from the empty cart state to send the user back to the home screen.
        action.onNext(Action.StartNext(homeResolver.getHomeDestination()))
    }
}
