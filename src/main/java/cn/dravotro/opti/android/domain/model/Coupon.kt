/*
 * Immutable coupon record whose discount amount, percentage and minimum spend are nullable, while
 * its audience, lifecycle and disable fields use the model's own types. The companion's DEFAULT
 * gives a fully populated placeholder built from each field type's own DEFAULT.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class Coupon(
    val id: String,
    val discountId: String,
    val name: String,
    val discountAmount: Price?,
    val discountPercentage: Int?,
    val discountMinAmount: Price?,
    val userType: UserType,
    val membershipLevel: MembershipLevel,
    val productType: ProductType,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val status: CouponStatus,
    val transferrable: Boolean,
    val disabledReason: CouponDisableReason,
    val shareableCouponId: String
) {
    companion object {
        /**
         * Both dates are LocalDateTime.MIN, so startDate equals endDate. Status and disabledReason
         * resolve through their DEFAULTs to UNKNOWN. The nullable discount fields are filled, with
         * 0 for the percentage.
         */
        val DEFAULT = Coupon(
            id = "",
            discountId = "",
            name = "",
            discountAmount = Price.DEFAULT,
            discountPercentage = 0,
            discountMinAmount = Price.DEFAULT,
            userType = UserType.DEFAULT,
            membershipLevel = MembershipLevel.DEFAULT,
            productType = ProductType.DEFAULT,
            startDate = LocalDateTime.MIN,
            endDate = LocalDateTime.MIN,
            status = CouponStatus.DEFAULT,
            transferrable = false,
            disabledReason = CouponDisableReason.DEFAULT,
            shareableCouponId = ""
        )
    }
}
