/*
 * Lists why a coupon cell can be disabled and maps each reason to the string resource for its
 * error text.
 */
package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.R

enum class CouponDisableReason {
    USER_NOT_ELIGIBLE,
    EXPIRED,
    NOT_STARTED,
    CONFLICT,
    MEMBERSHIP_TOO_LOW,
    OTHER,
    UNKNOWN;

    /**
     * UNKNOWN, which is also DEFAULT, maps to empty_string rather than an error message, so an
     * unset reason gives no error text.
     */
    fun getTextRes() = when(this) {
        USER_NOT_ELIGIBLE -> R.string.coupon_cell_error_not_eligible
        EXPIRED -> R.string.coupon_cell_error_expired
        NOT_STARTED -> R.string.coupon_cell_error_not_started
        CONFLICT -> R.string.coupon_cell_error_conflict
        MEMBERSHIP_TOO_LOW -> R.string.coupon_cell_error_membership_low
        OTHER -> R.string.coupon_cell_error_other
        UNKNOWN -> R.string.empty_string
    }

    companion object {
        val DEFAULT = UNKNOWN
    }
}
