/*
 * Opens OrderCouponActivity for one order, identified by its id.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.orders.coupon.OrderCouponActivity

internal class OrderCouponDestination(private val orderId: String) : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        return Intent(it, OrderCouponActivity::class.java).apply {
            // The id is always added under PARAM_ORDER_ID, even when it is empty.
            putExtra("PARAM_ORDER_ID", orderId)
        }
    }
}
