/*
 * Drives the shipping step of checkout. It reads an order from the launching intent, loads the
 * user's saved addresses in the background, tracks which one is selected, and attaches that
 * address to the order before moving on to payment. Screen state is published through the LiveData
 * fields, while one-off navigation goes out through the action processor for the view to handle.
 * The continue flow depends on start having set orderId and on a successful load having assigned
 * selectedAddress.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import cn.dravotro.opti.android.app.ForBackground
import cn.dravotro.opti.android.app.ForForeground
import cn.dravotro.opti.android.domain.model.GetAddressesResponse
import cn.dravotro.opti.android.domain.model.OptiAnalyticsEvent
import cn.dravotro.opti.android.domain.model.OptiScreen
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.usecase.UseCases
import cn.dravotro.opti.android.ui.common.BaseViewModel
import cn.dravotro.opti.android.ui.common.IntentResolver
import cn.dravotro.opti.android.ui.mapper.OrderMapper
import cn.dravotro.opti.android.ui.model.AddressDetailViewData

import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class ShippingViewModel @Inject constructor(
    usesCases: UseCases,
    private val addressIntentResolver: IntentResolver.AddressDetailPage,
    private val startIntentResolver: IntentResolver.StartLogin,
    private val shippingIntentResolver: IntentResolver.Shipping,
    private val paymentIntentResolver: IntentResolver.Payment,
    private val orderMapper: OrderMapper,
    @ForBackground private val backgroundScheduler: Scheduler,
    @ForForeground private val foregroundScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private val SCREEN = OptiScreen.Shipping
    }

    val addressListViewData = MutableLiveData<List<AddressDetailViewData>>()
    val showProgress = MutableLiveData<Boolean>()
    val addAddressEnableViewData = MutableLiveData<Boolean>()
    val continueEnableViewData = MutableLiveData<Boolean>()
    /**
     * A PublishProcessor delivers only to current subscribers, so an action emitted while the view
     * is not subscribed is not replayed later.
     */
    val action = PublishProcessor.create<Action>()

    private val analyticsUseCase = usesCases.analyticsUseCase
    private val checkoutUseCase = usesCases.checkoutUseCase
    private val orderUseCase = usesCases.ordersUseCase

    /**
     * An empty value means no order has been resolved yet; start uses it to decide whether to
     * initialise the screen.
     */
    private var orderId = ""
    private var addressList = emptyList<AddressDetailViewData>()
    private lateinit var selectedAddress: AddressDetailViewData

    fun start(intent: Intent) {
        // A repeated call, such as after the view is recreated, keeps the loaded state and only
        // tracks the view event again.
        if (orderId.isEmpty()) {
            val order = shippingIntentResolver.resolveIntent(intent)
            // orderId stays empty here, so a later start call tries to resolve the intent again.
            if (order == null) {
                action.onNext(Action.FallBack)
                return
            }
            orderId = order.id
            addressListViewData.value = emptyList()
            showProgress.value = false
            addAddressEnableViewData.value = false
            continueEnableViewData.value = false
            loadAddressList()
        }

        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.Viewed)
    }

    private fun loadAddressList() {
        startLoading()
        orderUseCase
            .getAddresses()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                stopLoading()
            }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { onLoadAddressesSuccess(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun onLoadAddressesSuccess(response: GetAddressesResponse) {
        when (response) {
            is GetAddressesResponse.Success -> {
                // With no saved addresses, the user goes straight to the add-address screen and
                // continue stays disabled.
                if (response.addresses.isNotEmpty()) {
                    addressList = orderMapper.toAddressDetailViewDataList(response.addresses)
                    addressListViewData.value = addressList
                    addAddressEnableViewData.value = true
                    // Prefer the address already flagged as selected, otherwise the first one
                    selectedAddress = addressList.firstOrNull { it.selected }
                        ?: addressList[0]
                    // Enabled only after selectedAddress has been assigned on the line above, so
                    // continueToPaymentClicked has an address to read.
                    continueEnableViewData.value = true
                } else {
                    action.onNext(Action.StartForAddress(addressIntentResolver.getDestination()))
                }
            }
            GetAddressesResponse.ExpiredToken ->
                action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
        }
    }

    fun onAddNewAddressClicked() {
        action.onNext(Action.StartForAddress(addressIntentResolver.getDestination()))
    }

    fun onEditAddress(address: AddressDetailViewData) {
        action.onNext(Action.StartForAddress(addressIntentResolver.getDestination(orderMapper.toAddressDetail(address))))
    }

    fun onAddressSelected(address: AddressDetailViewData) {
        selectedAddress = address
        // Keeps exactly one entry flagged. For example, [A selected, B] with B chosen becomes [A
        // unselected, B selected], and untouched entries keep their instances.
        addressList = addressList.map {
            when {
                it.id == address.id -> it.copy(selected = true)
                it.selected -> it.copy(selected = false)
                else -> it
            }
        }
        addressListViewData.value = addressList
    }

    fun onAddNewAddressCanceled() {
        // Backing out of add-address with nothing loaded leaves no address to ship to, so the
        // screen falls back; otherwise the current list stays.
        if (addressList.isEmpty()) {
            action.onNext(Action.FallBack)
        }
    }

    fun onAddNewAddressOk() {
        // Reloads from the server, and the success path re-picks the flagged address or else the
        // first one.
        loadAddressList()
    }

    private fun startLoading() {
        showProgress.value = true
    }

    private fun stopLoading() {
        showProgress.value = false
    }

    fun continueToPaymentClicked() {
        analyticsUseCase.trackEvent(SCREEN, OptiAnalyticsEvent.ContinueToPaymentButtonClicked)
        startLoading()
        checkoutUseCase
            .addDeliveryAddressToOrder(orderId, orderMapper.toOrderAddress(selectedAddress))
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doFinally {
                stopLoading()
            }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { updateOrder(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun updateOrder(orderResponse: OrderResponse) {
        when (orderResponse) {
            is OrderResponse.Success -> {
                action.onNext(Action.StartNext(paymentIntentResolver.getDestination(orderResponse.order)))
            }
            OrderResponse.ExpiredToken ->
                action.onNext(Action.ReLogin(startIntentResolver.getDestination()))
            else -> Unit
        }
    }
}
