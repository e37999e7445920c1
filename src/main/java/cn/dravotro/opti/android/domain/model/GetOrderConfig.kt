/*
 * Wraps a single order id in a value type that compares equal by that id.
 */
package cn.dravotro.opti.android.domain.model

data class GetOrderConfig(val orderId: String)
