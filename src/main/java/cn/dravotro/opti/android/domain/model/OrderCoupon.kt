/*
 * Holds one coupon offered for an order: nullable amount, minimum and percentage, user and product
 * scope, validity window, status and the reason it may be disabled.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class OrderCoupon(
    val id: String,
    val discountId: String,
    val name: String,
    val discountAmount: Price?,
    val discountMinAmount: Price?,
    val discountPercentage: Int?,
    val userType: UserType,
    val membershipLevel: MembershipLevel,
    val productType: ProductType,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val status: CouponStatus,
    val transferrable: Boolean,
    val appliedToOrder: Boolean,
    val disabledReason: CouponDisableReason
)
