/*
 * Display fields for the frames chosen for an order, all kept as strings.
 */
package cn.dravotro.opti.android.ui.model

data class OrderSelectedFramesViewData (
    val imageUrl: String,
    val brand: String,
    val sku: String,
    val price: String
) {
    companion object {
        /**
         * Shared placeholder instance with every field set to "".
         */
        val DEFAULT = OrderSelectedFramesViewData("", "", "", "")
    }
}
