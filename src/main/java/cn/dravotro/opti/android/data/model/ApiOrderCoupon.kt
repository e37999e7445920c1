/*
 * Holds one order coupon as immutable values, compared and copied field by field.
 */
package cn.dravotro.opti.android.data.model

/**
 * Amount, percentage and minimum amount are nullable, so any of them may be missing.
 */
data class ApiOrderCoupon(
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
    val appliedToOrder: Boolean,
    val disabledReason: String,
)
