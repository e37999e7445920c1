/*
 * Maps a Context to a plain OrdersActivity Intent, with no extras, from one shared object.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.orders.OrdersActivity

internal object MyOrdersDestination : (Context) -> Intent {
    override fun invoke(it: Context): Intent = Intent(it, OrdersActivity::class.java)
}
