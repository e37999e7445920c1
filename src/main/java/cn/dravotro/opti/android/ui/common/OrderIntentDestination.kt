/*
 * Opens the checkout OrderActivity with a domain Order.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.ui.checkout.OrderActivity

internal class OrderIntentDestination(private val order: Order) : (Context) -> Intent {
    /**
     * The Order type must fit a Parcelable or Serializable overload of putExtra to compile.
     */
    override fun invoke(it: Context) = Intent(it, OrderActivity::class.java).putExtra("ORDER_EXTRAS_KEY", order)

}
