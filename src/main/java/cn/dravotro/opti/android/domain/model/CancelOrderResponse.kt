/*
 * Models the outcome of cancelling an order as success, failure or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class CancelOrderResponse {
    object Success : CancelOrderResponse()
    object Fail : CancelOrderResponse()
    object ExpiredToken : CancelOrderResponse()
}
