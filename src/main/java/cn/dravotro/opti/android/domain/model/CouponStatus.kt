/*
 * Coupon lifecycle status, mapped to the tab group that shows it.
 */
package cn.dravotro.opti.android.domain.model

enum class CouponStatus {
    CREATED,
    PENDING,
    PAID,
    TRANSFERRED,
    EXPIRED,
    UNKNOWN;

    /**
     * PENDING and UNKNOWN take the else branch, so both land in CouponGroup.UNKNOWN.
     */
    fun toCouponGroup() = when (this) {
        CREATED -> CouponGroup.AVAILABLE
        PAID, EXPIRED -> CouponGroup.UNAVAILABLE
        TRANSFERRED -> CouponGroup.TRANSFERRED
        else -> CouponGroup.UNKNOWN
    }

    companion object {
        val DEFAULT = UNKNOWN
    }
}
