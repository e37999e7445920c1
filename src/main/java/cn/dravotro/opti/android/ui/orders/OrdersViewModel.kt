/*
 * Holds the state of the order list screen. Orders are fetched on backgroundScheduler and handled
 * on foregroundScheduler; the raw Order list is kept in cachedOrders, and mapped OrderViewData
 * plus loading, list and empty visibility flags are pushed into LiveData. One-off navigation and
 * prompts leave through the action processor: re-login on an expired token, payment, detail, touch
 * point, home, or a WeChat-not-installed prompt. start must be called to trigger the first load.
 * Every subscription is added to compositeDisposable.
 */
package cn.dravotro.opti.android.ui.orders

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.CancelOrderConfig
import cn.dravotro.opti.android.domain.model.CancelOrderResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.OrderListResponse
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.OrderViewData
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class OrdersViewModel
@Inject constructor(
    useCases: UseCases,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val paymentIntentResolver: IntentResolver.Payment,
    private val touchPointResolver: IntentResolver.TouchPoint,
    private val homeResolver: IntentResolver.HomeScreen,
    private val detailIntentResolver: IntentResolver.OrderDetail,
    private val orderMapper: OrderMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    private val ordersUseCase = useCases.ordersUseCase
    private val analyticsUseCase = useCases.analyticsUseCase
    private val touchPointUseCase = useCases.touchPointUseCase

    // A PublishProcessor hands each action only to subscribers present at that moment; an action
    // emitted while nobody subscribes is not replayed later.
    val action: PublishProcessor<Action> = PublishProcessor.create()
    val listItems: MutableLiveData<List<OrderViewData>> = MutableLiveData()
    val loadingViewData = MutableLiveData<Boolean>()
    val listViewVisibilityViewData = MutableLiveData<Boolean>()
    val emptyViewVisibilityViewData = MutableLiveData<Boolean>()

    // Empty until a successful load, and start treats empty as not loaded yet. An account with
    // zero orders is therefore fetched again on every start.
    private var cachedOrders: List<Order> = listOf()
    // Ids are only ever added here. The set is read only by onItemCountDown, to filter the
    // displayed list.
    private val expiredOrderIds = mutableSetOf<String>()

    fun start() {
        if (cachedOrders.isEmpty()) {
            loadMyOrders()
        }
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    private fun loadMyOrders() {
        loadingViewData.value = true
        ordersUseCase.ordersList()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                loadingViewData.value = false
            }
            .subscribeBy(
                onError = { handleError(it) },
                onNext = { loadMyOrdersSuccess(it) }
            ).addTo(compositeDisposable)
    }

    private fun loadMyOrdersSuccess(orderListResponse: OrderListResponse) {
        when (orderListResponse) {
            is OrderListResponse.Success -> {
                cachedOrders = orderListResponse.orders
                setListItems(cachedOrders)
            }
            // An expired token leaves the cache and the list untouched and only asks the screen to
            // start the login destination.
            OrderListResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.destination))
        }
    }

    private fun setListItems(orders: List<Order>) {
        // On an empty list the list view is hidden and the empty view shown, but listItems keeps
        // its previous value, because the mapping below is skipped.
        listViewVisibilityViewData.value = orders.isNotEmpty()
        emptyViewVisibilityViewData.value = orders.isNullOrEmpty()
        if (orders.isNotEmpty()) {
            listItems.value = orderMapper.toOrderViewDataList(orders)
        }
    }

    fun onPayClicked(orderViewData: OrderViewData) {
        // The payment destination is built from the raw Order, not the view data. If the id is no
        // longer in cachedOrders, the tap does nothing.
        cachedOrders.firstOrNull { it.id == orderViewData.id }?.let {
            action.onNext(Action.StartNext(paymentIntentResolver.getDestination(it)))
        }
    }

    fun onOrderItemClicked(orderViewData: OrderViewData) {
        action.onNext(Action.StartNext(detailIntentResolver.getDestination(orderViewData)))
    }

    fun onCancelClicked(orderViewData: OrderViewData) {
        // A blank id sends no cancel request at all.
        if (orderViewData.id.isNotBlank()) {
            ordersUseCase.cancelOrder(CancelOrderConfig(orderViewData.id))
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribeBy(
                    onError = { handleError(it) },
                    onSuccess = { cancelOrderSuccess(it) }
                ).addTo(compositeDisposable)
        }
    }

    fun onItemCountDown(orderViewData: OrderViewData) {
        if (orderViewData.id.isNotBlank()){
            // Expired orders are dropped from the displayed list only; cachedOrders still holds
            // them, so onPayClicked can still find them until the next reload.
            expiredOrderIds.add(orderViewData.id)
            // For example, cached A, B, C: B expires and A, C is shown; then C expires and only A
            // is shown. If A also expires, the empty view appears.
            setListItems(cachedOrders.filter { it.id !in expiredOrderIds })
        }

    }

    private fun cancelOrderSuccess(response: CancelOrderResponse) {
        when (response) {
            // A successful cancel reloads from the server, which replaces cachedOrders and shows
            // the full fresh list.
            CancelOrderResponse.Success -> loadMyOrders()
            CancelOrderResponse.Fail -> {
            }
            CancelOrderResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.destination))
        }
    }


    fun onContactButtonClicked() {
        touchPointUseCase.launchWeChatMiniTouchPoint()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    when (it) {
                        // A successful navigation needs no further action from this view model.
                        WeChatResponse.WeChatNavigated -> {
                        }
                        WeChatResponse.WeChatNavigateError -> {
                            // If WeChat navigation fails, the touch point destination is opened
                            // instead.
                            action.onNext(Action.StartNext(touchPointResolver.getDestination()))
                        }
                        WeChatResponse.ExpiredToken -> action.onNext(Action.ReLogin(startIntentResolver.destination))
                        WeChatResponse.WeChatNotInstalled -> action.onNext(Action.WeChatNotInstalled)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun onRecommendationButtonClicked() {
        // Sends the user to the home screen so they can see recommendations.
        action.onNext(Action.StartNext(homeResolver.homeDestination))
    }


    companion object {
        /**
         * The screen identity passed with the Viewed analytics event in start.
         */
        private val SCREEN: OptiScreen = OptiScreen.OrderList
    }
}
