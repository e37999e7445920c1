/*
 * Carries the single coupon code string for a redeem request.
 */
package cn.dravotro.opti.android.data.model

data class ApiRedeemCouponCodeRequest(
    val code: String,
)
