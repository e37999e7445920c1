/*
 * Builds the Intent that opens AddressDetailActivity from a Context, so callers can hold the
 * destination as a plain (Context) -> Intent function.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.domain.model.AddressDetail
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailActivity

internal class AddressDetailPageDestination(private val address: AddressDetail?) : (Context) -> Intent {
    override fun invoke(it: Context) = Intent(it, AddressDetailActivity::class.java).apply {
        // A null address adds no ADDRESS_EXTRAS_KEY extra at all, rather than an extra holding
        // null.
        address?.let {
            putExtra("ADDRESS_EXTRAS_KEY", address)
        }
    }
}
