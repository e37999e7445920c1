/*
 * Builds an Intent for CouponListActivity from a Context, carrying an optional coupon code.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.coupon.CouponListActivity

internal class CouponListDestination(private val couponCode: String?) : (Context) -> Intent {
    override fun invoke(it: Context): Intent = Intent(it, CouponListActivity::class.java).apply {
        // The code goes under PARAM_COUPON_CODE only when it is not null, so an empty string is
        // still passed.
        couponCode?.let {
            putExtra("PARAM_COUPON_CODE", couponCode)
        }
    }
}
