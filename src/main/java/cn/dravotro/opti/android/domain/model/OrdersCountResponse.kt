/*
 * Outcome of an order-count request: the count, or an expired-token signal.
 */
package cn.dravotro.opti.android.domain.model

sealed class OrdersCountResponse {
    data class Success(val ordersCount: Int) : OrdersCountResponse()
    object ExpiredToken : OrdersCountResponse()
}
