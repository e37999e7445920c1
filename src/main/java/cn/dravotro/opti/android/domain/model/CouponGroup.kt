/*
 * Splits coupons into tabs, giving each tab's title resource and the statuses it covers.
 */
package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.R

enum class CouponGroup {
    AVAILABLE,
    UNAVAILABLE,
    TRANSFERRED,
    UNKNOWN;

    fun getTextRes() = when (this) {
        AVAILABLE -> R.string.coupons_tab_available
        UNAVAILABLE -> R.string.coupons_tab_unavailable
        TRANSFERRED -> R.string.coupons_tab_transferred
        UNKNOWN -> R.string.empty_string
    }

    /**
     * Mostly the inverse of CouponStatus.toCouponGroup. UNAVAILABLE expands to EXPIRED and PAID,
     * and PENDING appears in no list.
     */
    fun toCouponStatus(): List<CouponStatus> = when (this) {
        AVAILABLE -> listOf(CouponStatus.CREATED)
        UNAVAILABLE -> listOf(CouponStatus.EXPIRED, CouponStatus.PAID)
        TRANSFERRED -> listOf(CouponStatus.TRANSFERRED)
        UNKNOWN -> listOf(CouponStatus.UNKNOWN)
    }
}
