/*
 * Holds one coupon record as immutable values, with value-based equality and copying from the data
 * class.
 */
package cn.dravotro.opti.android.data.model

data class ApiCoupon(
    val id: String,
    val discountId: String,
    val name: String,
    val discountAmount: Double?,
    val discountPercentage: Int?,
    val discountMinAmount: Double?,
    val userType: String,
    val membershipLevel: String,
    val productType: String,
    val startDate: String,
    val endDate: String,
    val status: String,
    val transferable: Boolean,
    val disabledReason: String,
    val shareableCouponId: String
)
