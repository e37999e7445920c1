/*
 * Plain promo-code display values; EMPTY is a blank, unapplied instance.
 */
package cn.dravotro.opti.android.ui.model

data class OrderPromoCodeViewData(
        val code: String,
        val applied: Boolean,
        val info: String,
        val validDate: String
) {
    companion object {
        val EMPTY = OrderPromoCodeViewData("", false, "", "")
    }
}
