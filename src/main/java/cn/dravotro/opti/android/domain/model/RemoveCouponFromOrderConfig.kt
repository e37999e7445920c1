/*
 * Holds a discount id and an order id; data-class equality compares both.
 */
package cn.dravotro.opti.android.domain.model

data class RemoveCouponFromOrderConfig(
    val discountId: String,
    val orderId: String
)
