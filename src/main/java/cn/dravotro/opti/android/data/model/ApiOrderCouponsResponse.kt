/*
 * Wraps a list of order coupons as a single response object.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderCouponsResponse(
    val items: List<ApiOrderCoupon>,
)
