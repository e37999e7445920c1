/*
 * Builds, on each call with a Context, an explicit Intent that opens PaymentActivity and carries
 * the order under a fixed extra key.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity

internal class PaymentDestination(private val order: Order): (Context)-> Intent {
    override fun invoke(context: Context): Intent {
        return Intent(context, PaymentActivity::class.java)
                .putExtra("ORDER_EXTRAS_KEY", order)
    }
}
