/*
 * Describes one delivery option as string resource IDs for title, price and info plus its checked
 * state; DEFAULT is checked and uses the default delivery strings.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import androidx.annotation.StringRes
import cn.dravotro.opti.android.R

data class DeliveryOptionViewData(
    @StringRes val title: Int,
    @StringRes val price: Int,
    @StringRes val info: Int,
    val isChecked: Boolean
) {
    companion object {
        val DEFAULT = DeliveryOptionViewData(
            R.string.delivery_option_default_title,
            R.string.delivery_option_default_price,
            R.string.delivery_option_default_info,
            isChecked = true
        )
    }
}
