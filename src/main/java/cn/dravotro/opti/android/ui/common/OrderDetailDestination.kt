/*
 * Opens OrderDetailActivity with a whole order view-data object.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.orders.detail.OrderDetailActivity

internal class OrderDetailDestination(private val order: OrderViewData) : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        return Intent(it, OrderDetailActivity::class.java).apply {
            // OrderIntentDestination puts a domain Order under the same ORDER_EXTRAS_KEY but opens
            // a different activity.
            putExtra("ORDER_EXTRAS_KEY", order)
        }
    }
}
