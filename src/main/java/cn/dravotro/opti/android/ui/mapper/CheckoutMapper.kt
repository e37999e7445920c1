/*
 * Turns checkout data into view data and payment outcomes. A promo code is looked up among an
 * order's discounts; a match yields valid view data with a formatted date range, and no match
 * falls through to toFailedPromoCodeViewData. Separately, toPaymentResult reads string extras from
 * a payment Intent and maps them to PaymentResult, logging the error extras whenever the result is
 * not a success or cancel.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.Intent
import android.content.res.Resources

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.Order
import cn.dravotro.opti.android.domain.model.PaymentResult
import cn.dravotro.opti.android.ui.model.OrderPromoCodeViewData
import cn.dravotro.opti.android.util.toYearMonthDayFormat

import javax.inject.Inject

import timber.log.Timber

class CheckoutMapper @Inject constructor(private val resources: Resources) {

    fun toOrderPromoCodeViewData(code: String, order: Order): OrderPromoCodeViewData {
        // The code must match exactly, including case; if several discounts share a code, the
        // first one wins.
        val orderDiscount = order.orderDiscounts.firstOrNull { it.code == code }
        return if (orderDiscount != null) {
            OrderPromoCodeViewData(
                code,
                true,
                orderDiscount.name,
                resources.getString(
                    R.string.order_promo_code_valid_date,
                    orderDiscount.startDate?.toYearMonthDayFormat() ?: "",
                    orderDiscount.endDate?.toYearMonthDayFormat() ?: ""
                )
            )
        } else {
            toFailedPromoCodeViewData(code)
        }
    }

    /**
     * The code is kept, marked invalid, and given an error text with an empty date field.
     */
    fun toFailedPromoCodeViewData(code: String): OrderPromoCodeViewData {
        return OrderPromoCodeViewData(
            code, false, resources.getString(R.string.order_promo_code_applied_error), ""
        )
    }

    fun toPaymentResult(pingppIntent: Intent): PaymentResult =
        run {
            // getStringExtra returns null when the extra is absent, so a missing result reaches
            // the else branch and is logged as null.
            val result = pingppIntent.getStringExtra("pay_result")
            val errorMsg = pingppIntent.getStringExtra("error_msg")
            val extraMsg = pingppIntent.getStringExtra("extra_msg")
            // Only the two exact strings succeed or cancel. "fail" and anything else, such as
            // "cancelled", both become Fail, and only the log text differs.
            when (result) {
                "success" -> PaymentResult.Success
                "cancel" -> PaymentResult.Cancel
                "fail" -> {
                    Timber.e("Payment failed errorMsg: %s extraMsg: %s", errorMsg, extraMsg)
                    PaymentResult.Fail
                }
                else -> {
                    Timber.e("Unknown payment result: %s errorMsg: %s extraMsg: %s", result, errorMsg, extraMsg)
                    PaymentResult.Fail
                }
            }
        }
}
