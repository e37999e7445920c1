/*
 * The outcome of redeeming a coupon: the returned coupon, no content, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class RedeemCouponResponse {
    data class Success(val coupon: Coupon) : RedeemCouponResponse()
    object NoContent : RedeemCouponResponse()
    object ExpiredToken : RedeemCouponResponse()
}
