/*
 * Serves order and address data by calling the remote API with an authorization string derived
 * from the access token, and converts each reply into a domain response. API failures are turned
 * into response values by the mappers' overloads, so the returned streams carry them as ordinary
 * items rather than as error signals. The order count and order list are kept in memory per
 * authorization string. A call whose authorization matches the cached one emits the cached
 * response at once and then a fresh one, which replaces the cache. The other calls go straight to
 * the API with no caching.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toApiSaveAddressRequest
import cn.dravotro.opti.android.data.mapper.toCancelOrderResponse
import cn.dravotro.opti.android.data.mapper.toGetAddressesResponse
import cn.dravotro.opti.android.data.mapper.toOrdersCountResponse
import cn.dravotro.opti.android.data.mapper.toOrdersListResponse
import cn.dravotro.opti.android.data.mapper.toSaveAddressResponse
import cn.dravotro.opti.android.data.mapper.toOrderResponse
import cn.dravotro.opti.android.data.model.ApiPaymentStatus
import cn.dravotro.opti.android.domain.contract.OrdersContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.CancelOrderConfig
import cn.dravotro.opti.android.domain.model.CancelOrderResponse
import cn.dravotro.opti.android.domain.model.GetAddressesConfig
import cn.dravotro.opti.android.domain.model.GetAddressesResponse
import cn.dravotro.opti.android.domain.model.GetOrderConfig
import cn.dravotro.opti.android.domain.model.OrderListResponse
import cn.dravotro.opti.android.domain.model.OrderResponse
import cn.dravotro.opti.android.domain.model.OrdersCountResponse
import cn.dravotro.opti.android.domain.model.SaveAddressConfig
import cn.dravotro.opti.android.domain.model.SaveAddressResponse

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means the cache fields below are shared by every caller of this provider.
 */
@Singleton
class OrdersProvider @Inject constructor(
        private val optiApi: OptiApi
) : OrdersContract {

    /**
     * Each cache is tied to the authorization of the access token that filled it and is filled
     * only through doOnNext below.
     */
    private var cachedOrderCountResponse: OrdersCountResponse? = null
    private var cachedOrderListResponse: OrderListResponse? = null
    /**
     * Compared with the current token's authorization, so a response fetched for one token is only
     * replayed for the same token.
     */
    private var cachedOrderCountAuthorization: String? = null
    private var cachedOrderListAuthorization: String? = null

    /**
     * The branch is chosen when this method is called, not when the result is subscribed to.
     * Observable.just also captures the cached response as it stands at call time.
     */
    override fun ordersCount(accessToken: AccessToken): Observable<OrdersCountResponse> {
        val observable: Observable<OrdersCountResponse>

        val authorization = accessToken.toAuthorization()
        // Example: a first call with token A fetches from the API and caches the result. A second
        // call with A emits the cached value, then the fresh one. A call with token B sees a
        // mismatch, fetches only from the API, and its result overwrites A's cache.
        if (cachedOrderCountResponse == null || cachedOrderCountAuthorization != authorization) {
            observable = ordersCountFromApi(accessToken)
                    .toObservable()
                    .doOnNext {
                        // This runs for every emitted item, including responses built from errors
                        // by onErrorReturn, so those become the cached value too.
                        cachedOrderCountResponse = it
                        cachedOrderCountAuthorization = authorization
                    }
        } else {
            // The just source emits the cached value on subscription, and mergeWith adds the API
            // result when it arrives, so subscribers receive two items. doOnNext first rewrites
            // the cache with the same value, then with the fresh one.
            observable = Observable.just(cachedOrderCountResponse!!)
                    .mergeWith(ordersCountFromApi(accessToken))
                    .doOnNext {
                        cachedOrderCountResponse = it
                        cachedOrderCountAuthorization = authorization
                    }
        }

        return observable
    }

    /**
     * Same cache-then-refresh logic as ordersCount, using the list cache fields and
     * ordersListFromApi.
     */
    override fun ordersList(accessToken: AccessToken): Observable<OrderListResponse> {
        val observable: Observable<OrderListResponse>

        val authorization = accessToken.toAuthorization()
        if (cachedOrderListResponse == null || cachedOrderListAuthorization != authorization) {
            observable = ordersListFromApi(accessToken)
                    .toObservable()
                    .doOnNext {
                        cachedOrderListResponse = it
                        cachedOrderListAuthorization = authorization
                    }
        } else {
            observable = Observable.just(cachedOrderListResponse!!)
                    .mergeWith(ordersListFromApi(accessToken))
                    .doOnNext {
                        cachedOrderListResponse = it
                        cachedOrderListAuthorization = authorization
                    }
        }

        return observable
    }

    /**
     * Fetches one order by the id in the config. Both the API reply and any failure pass through
     * toOrderResponse overloads, so a failed call completes with a response value.
     */
    override fun order(accessToken: AccessToken, getOrderConfig: GetOrderConfig): Single<OrderResponse> =
            optiApi.order(accessToken.toAuthorization(), getOrderConfig.orderId)
                    .map {
                        it.toOrderResponse()
                    }
                    .onErrorReturn {
                        it.toOrderResponse()
                    }

    /**
     * Creates an address. The userId is folded into the request body by toApiSaveAddressRequest.
     */
    override fun saveAddress(accessToken: AccessToken, userId: String,
                             saveAddressConfig: SaveAddressConfig): Single<SaveAddressResponse> =
            optiApi.saveAddress(accessToken.toAuthorization(),
                    saveAddressConfig.toApiSaveAddressRequest(userId))
                    .map {
                        it.toSaveAddressResponse()
                    }
                    .onErrorReturn {
                        it.toSaveAddressResponse()
                    }

    /**
     * Sends the same body as saveAddress, plus saveAddressConfig.addressId to identify the address
     * being changed.
     */
    override fun editAddress(accessToken: AccessToken, userId: String,
                             saveAddressConfig: SaveAddressConfig): Single<SaveAddressResponse> =
            optiApi.editAddress(accessToken.toAuthorization(), saveAddressConfig.addressId,
                    saveAddressConfig.toApiSaveAddressRequest(userId))
                    .map {
                        it.toSaveAddressResponse()
                    }
                    .onErrorReturn {
                        it.toSaveAddressResponse()
                    }

    /**
     * Looks up addresses for the userId carried in the config; failures become a
     * GetAddressesResponse value.
     */
    override fun getAddresses(accessToken: AccessToken, getAddressesConfig: GetAddressesConfig): Single<GetAddressesResponse> =
            optiApi.address(accessToken.toAuthorization(), getAddressesConfig.userId)
                    .map {
                        it.toGetAddressesResponse()
                    }
                    .onErrorReturn {
                        it.toGetAddressesResponse()
                    }

    /**
     * Cancels the order by id; failures become a CancelOrderResponse value.
     */
    override fun cancelOrder(accessToken: AccessToken, cancelOrderConfig: CancelOrderConfig): Single<CancelOrderResponse> =
            optiApi.cancelOrder(accessToken.toAuthorization(), cancelOrderConfig.orderId)
                    .map {
                        it.toCancelOrderResponse()
                    }
                    .onErrorReturn {
                        it.toCancelOrderResponse()
                    }

    /**
     * Used by both branches of ordersCount; the caching happens in the caller, not here.
     */
    private fun ordersCountFromApi(accessToken: AccessToken): Single<OrdersCountResponse> =
            optiApi.ordersCount(accessToken.toAuthorization())
                    .map {
                        it.toOrdersCountResponse()
                    }
                    .onErrorReturn {
                        it.toOrdersCountResponse()
                    }

    private fun ordersListFromApi(accessToken: AccessToken): Single<OrderListResponse> =
            optiApi.orders(accessToken.toAuthorization(), listOf(ApiPaymentStatus.CREATED.name,
                    ApiPaymentStatus.PENDING.name, ApiPaymentStatus.SUCCESSFUL.name,
                    ApiPaymentStatus.FAILED.name))
                    .map {
                        it.toOrdersListResponse()
                    }
                    .onErrorReturn {
                        it.toOrdersListResponse()
                    }
}
