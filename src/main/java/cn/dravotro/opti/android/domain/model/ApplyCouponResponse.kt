/*
 * Models the three outcomes of applying a coupon, where only success carries the resulting order
 * coupons.
 */
package cn.dravotro.opti.android.domain.model

sealed class ApplyCouponResponse {
    data class Success(val orderCoupons: List<OrderCoupon>) : ApplyCouponResponse()
    object CouponExistButNotApplied : ApplyCouponResponse()
    object ExpiredToken : ApplyCouponResponse()
}
