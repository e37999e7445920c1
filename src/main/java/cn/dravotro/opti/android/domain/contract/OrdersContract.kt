/*
 * Declares order and address operations for a user. Listing and counting orders return
 * Observables, while cancelling, fetching one order and reading or writing addresses return
 * Singles. Every call takes an AccessToken, and address writes also take a userId.
 */
package cn.dravotro.opti.android.domain.contract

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

interface OrdersContract {
    /**
     * Observable rather than Single, so subscribers get zero or many emissions instead of exactly
     * one value or an error.
     */
    fun ordersList(accessToken: AccessToken): Observable<OrderListResponse>
    fun ordersCount(accessToken: AccessToken): Observable<OrdersCountResponse>
    fun cancelOrder(accessToken: AccessToken, cancelOrderConfig: CancelOrderConfig): Single<CancelOrderResponse>
    fun order(accessToken: AccessToken, getOrderConfig: GetOrderConfig): Single<OrderResponse>
    fun getAddresses(accessToken: AccessToken, getAddressesConfig: GetAddressesConfig): Single<GetAddressesResponse>
    /**
     * saveAddress and editAddress share parameter and response types and differ only by name.
     */
    fun saveAddress(accessToken: AccessToken, userId: String, saveAddressConfig: SaveAddressConfig): Single<SaveAddressResponse>
    fun editAddress(accessToken: AccessToken, userId: String, saveAddressConfig: SaveAddressConfig): Single<SaveAddressResponse>
}
