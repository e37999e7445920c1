/*
 * Result of a coupon list request: the coupons, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class CouponsResponse {
    data class Success(val coupons: List<Coupon>): CouponsResponse()
    object ExpiredToken: CouponsResponse()
}
