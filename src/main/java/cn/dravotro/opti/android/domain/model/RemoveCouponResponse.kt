/*
 * Closed result set: Success carries OrderCoupon list; two singleton cases carry nothing, so
 * `when` needs no else.
 */
package cn.dravotro.opti.android.domain.model

sealed class RemoveCouponResponse {

    data class Success(
        val orderCoupons: List<OrderCoupon>
    ) : RemoveCouponResponse()

    object CouponNotFound : RemoveCouponResponse()

    object ExpiredToken : RemoveCouponResponse()

}
