/*
 * Outcome of an order-list request: the fetched orders, or an expired-token signal.
 */
package cn.dravotro.opti.android.domain.model

sealed class OrderListResponse {
    data class Success(val orders: List<Order>) : OrderListResponse()
    object ExpiredToken : OrderListResponse()
}
