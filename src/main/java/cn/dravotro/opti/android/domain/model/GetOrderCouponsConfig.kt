/*
 * Wraps one order id in a value type; two instances holding the same id are equal.
 */
package cn.dravotro.opti.android.domain.model

data class GetOrderCouponsConfig(val orderId: String)
