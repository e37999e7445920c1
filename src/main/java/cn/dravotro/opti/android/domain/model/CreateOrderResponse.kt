/*
 * Closed set of order-creation outcomes; only Success carries data, the others are singletons.
 */
package cn.dravotro.opti.android.domain.model

sealed class CreateOrderResponse {
    data class Success(val order: Order) : CreateOrderResponse()
    object InvalidPromoCode : CreateOrderResponse()
    object ExpiredToken : CreateOrderResponse()
}
