/*
 * Carries only the id of the order that a cancel request targets.
 */
package cn.dravotro.opti.android.domain.model

data class CancelOrderConfig(
    val orderId: String
)
