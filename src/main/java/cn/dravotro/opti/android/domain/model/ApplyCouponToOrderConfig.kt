/*
 * Identifies by string id which coupon goes onto which order.
 */
package cn.dravotro.opti.android.domain.model

data class ApplyCouponToOrderConfig(
    val couponId: String,
    val orderId: String
)
