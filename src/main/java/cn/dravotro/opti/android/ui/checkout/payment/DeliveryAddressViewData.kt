/*
 * Wraps a delivery address as display text; DEFAULT holds an empty address.
 */
package cn.dravotro.opti.android.ui.checkout.payment

data class DeliveryAddressViewData(val address: String) {
    companion object {
        val DEFAULT = DeliveryAddressViewData(address = "")
    }
}
