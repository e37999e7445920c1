/*
 * Carries the single coupon code to redeem, as a request value.
 */
package cn.dravotro.opti.android.domain.model

data class RedeemCouponCodeConfig(
    val couponCode: String
)
