/*
 * Outcome of a single-order request: the order, a rejected promo code, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class OrderResponse {
    data class Success(val order: Order) : OrderResponse()
    object InvalidPromoCode : OrderResponse()
    object ExpiredToken : OrderResponse()
}
