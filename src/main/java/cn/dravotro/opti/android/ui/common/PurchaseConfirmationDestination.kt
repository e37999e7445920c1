/*
 * Builds an explicit Intent for PurchaseConfirmationActivity that carries the order, so callers
 * can start that screen from any Context.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity

internal class PurchaseConfirmationDestination(private val order: Order) : (Context)-> Intent {
    override fun invoke(context: Context): Intent {
        // NEW_TASK combined with CLEAR_TASK clears the existing task, so the confirmation screen
        // becomes its root and back does not return to checkout.
        return Intent(context, PurchaseConfirmationActivity::class.java)
                .putExtra("cn.dravotro.opti.android.ui.checkout.purchaseconfirmation.PurchaseConfirmationActivity.EXTRAS.order", order)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
