/*
 * Lists the order states and maps each one to a display string and an icon resource. Because
 * several states share a label or an icon, the UI shows fewer distinct states than the enum holds.
 * Both mappings are exhaustive `when` expressions, so adding a constant means updating both.
 */
package cn.dravotro.opti.android.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cn.dravotro.opti.android.R

/**
 * 订单状态枚举
 */
enum class OrderStatus {
    UNPAID,
    PAYMENT_FAILED,
    PENDING,
    PENDING_OFFLINE,
    PROCESSING,
    SHIPPED,
    CLOSED,
    OUT_OF_DATE,
    COMPLETED,
    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }

    @StringRes
    fun getTextRes(): Int {
        return when (this) {
            // Two states share one label: PAYMENT_FAILED displays the same text as UNPAID.
            UNPAID, PAYMENT_FAILED -> R.string.order_status_created
            PENDING -> R.string.order_status_pending
            PENDING_OFFLINE -> R.string.order_status_pending_offline
            PROCESSING -> R.string.order_status_processing
            SHIPPED -> R.string.order_status_shipped
            COMPLETED -> R.string.order_status_complete
            OUT_OF_DATE, CLOSED -> R.string.order_status_closed
            UNKNOWN -> R.string.order_status_unknown
        }
    }

    @DrawableRes
    fun getIconRes(): Int {
        return when (this) {
            UNPAID, PAYMENT_FAILED -> R.drawable.ic_order_status_unpaid
            // Icons group states more coarsely than labels do. PENDING_OFFLINE has its own text
            // but shares PENDING's icon, and UNKNOWN has its own text but shares the closed icon.
            PENDING, PENDING_OFFLINE -> R.drawable.ic_order_status_pending
            PROCESSING -> R.drawable.ic_order_status_processing
            SHIPPED -> R.drawable.ic_order_status_shipped
            COMPLETED -> R.drawable.ic_order_status_completed
            OUT_OF_DATE, CLOSED, UNKNOWN -> R.drawable.ic_order_status_closed
        }
    }
}
