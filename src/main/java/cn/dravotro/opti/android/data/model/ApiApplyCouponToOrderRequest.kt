/*
 * Carries only the id of the coupon, as a required string.
 */
package cn.dravotro.opti.android.data.model

data class ApiApplyCouponToOrderRequest(
    val couponId: String,
)
