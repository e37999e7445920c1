/*
 * Shows the coupon part of an order, either as one status text or as a vertical list of applied
 * discounts. The view inflates its own layout in onFinishInflate and then sets up the list, so
 * render is meant to run only after that, because it uses the inflated children. Tapping any list
 * item counts as a click on the whole view.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.OrderCouponCountViewData
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData
import cn.dravotro.opti.android.ui.common.setItIsVisible

import kotlinx.android.synthetic.main.view_order_coupon.view.*

class OrderCouponView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // Created once and kept for the life of the view; each render with discounts replaces its
    // items rather than building a new adapter.
    private var adapterCoupons: RecyclerViewAdapter = RecyclerViewAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's children go straight into this FrameLayout.
        layoutInflater.inflate(R.layout.view_order_coupon, this, true)
        // Must come after inflate, because initList needs order_coupon_coupons to exist.
        initList()
    }

    fun render(viewData: OrderCouponCountViewData) {
        if (viewData.discounts.isEmpty()) {
            order_coupon_folder_text.setItIsVisible(true)
            order_coupon_coupons.setItIsVisible(false)
            // For example, a count of 3 shows the orange text formatted with 3, while 0 shows the
            // fixed grey text.
            if (viewData.availableCoupons != 0) {
                order_coupon_folder_text.text = resources.getString(R.string.order_coupon_none_selected_count_other, viewData.availableCoupons)
                order_coupon_folder_text.setTextColor(ResourcesCompat.getColor(resources, R.color.orange_tip_2, null))
            } else {
                order_coupon_folder_text.setText(R.string.order_coupon_none_selected_count_zero)
                order_coupon_folder_text.setTextColor(ResourcesCompat.getColor(resources, R.color.greyText, null))
            }
        } else {
            order_coupon_folder_text.setItIsVisible(false)
            order_coupon_coupons.setItIsVisible(true)
            adapterCoupons.setAdapterItems(viewData.discounts)
        }
    }

    private fun initList() {
        // The binder's callback ignores both of its arguments and calls performClick, so any click
        // listener set on this view also handles taps on items.
        adapterCoupons.register(OrderCouponDiscountViewData::class.java, CouponItemsBinder { _, _ ->
            performClick()
        })

        order_coupon_coupons.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        order_coupon_coupons.adapter = adapterCoupons
    }
}
