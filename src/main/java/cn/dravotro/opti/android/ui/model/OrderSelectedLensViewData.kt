/*
 * Carries the ready-formatted strings shown for the lens selected in an order.
 */
package cn.dravotro.opti.android.ui.model

data class OrderSelectedLensViewData(
    val imageUrl: String,
    val brand: String,
    val series: String,
    val refraction: String,
    val coating: String,
    val price: String
) {
    companion object {
        val DEFAULT = OrderSelectedLensViewData("", "", "", "", "", "")
    }
}
