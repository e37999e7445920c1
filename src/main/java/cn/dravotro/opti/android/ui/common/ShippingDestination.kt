/*
 * Builds, on each call with a Context, an explicit Intent that opens ShippingActivity and carries
 * the order under a fixed extra key.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.ui.checkout.shipping.ShippingActivity

internal class ShippingDestination(private val order: Order) : (Context)-> Intent{
    override fun invoke(context: Context): Intent {
        return Intent(context, ShippingActivity::class.java)
                .putExtra("ORDER_EXTRAS_KEY", order)
    }
}
