/*
 * Result of a coupon intro request; Success carries a URL.
 */
package cn.dravotro.opti.android.domain.model

sealed class CouponIntroResponse {
    data class Success(val url: String): CouponIntroResponse()
}
