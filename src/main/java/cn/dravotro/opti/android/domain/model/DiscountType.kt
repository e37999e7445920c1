/*
 * Kinds of discount, with UNKNOWN exposed as the DEFAULT.
 */
package cn.dravotro.opti.android.domain.model

enum class DiscountType {
    PROMO_CODE, PLATFORM, COUPON, MEMBERSHIP, UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
