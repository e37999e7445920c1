/*
 * Variant of OrderTimeAndNumberView that keeps all of its copy and render behaviour and only swaps
 * in a different layout resource to inflate.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.content.Context
import android.util.AttributeSet

import cn.dravotro.opti.android.R

class OrderNumberAndTimeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    OrderTimeAndNumberView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun getLayoutRes(): Int = R.layout.view_order_number_and_time
}
