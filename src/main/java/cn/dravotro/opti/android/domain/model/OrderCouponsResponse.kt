/*
 * Result of fetching an order's coupons: the coupon list, or an expired-token marker.
 */
package cn.dravotro.opti.android.domain.model

sealed class OrderCouponsResponse {
    data class Success(
        val orderCoupons: List<OrderCoupon>
    ) : OrderCouponsResponse()

    object ExpiredToken : OrderCouponsResponse()
}
