/*
 * Shows an order's price breakdown: subtotal and shipping are always filled, four discount rows
 * appear only when their strings are non-empty, and the total is styled through SpannableBuilder.
 * The layout is inflated in onFinishInflate, so render should only be called after that, because
 * it uses those child views.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.OrderPriceViewData
import cn.dravotro.opti.android.util.SpannableBuilder

import kotlinx.android.synthetic.main.view_order_price.view.*

class OrderPriceView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // Built once from this view's resources and reused for the total on each render.
    private val spannableBuilder: SpannableBuilder = SpannableBuilder(resources)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_order_price, this, true)
    }

    // An empty string means "no such discount". Each row group is hidden then, and its old text is
    // left as it was.
    fun render(viewData: OrderPriceViewData) {
        order_price_subtotal.text = viewData.subtotal
        order_price_shipping.text = viewData.shipping

        // For example, discount "" hides the platform group, and "-5.00" sets the text and shows
        // the group.
        if (viewData.discount.isNotEmpty()) {
            order_price_discount.text = viewData.discount
            order_price_group_discount_platform.visibility = View.VISIBLE
        } else {
            order_price_group_discount_platform.visibility = View.GONE
        }

        if (viewData.promoCodeDiscount.isNotEmpty()) {
            order_price_promo_code_discount.text = viewData.promoCodeDiscount
            order_price_group_discount_promo_code.visibility = View.VISIBLE
        } else {
            order_price_group_discount_promo_code.visibility = View.GONE
        }

        if (viewData.couponDiscount.isNotEmpty()) {
            order_price_coupon_discount.text = viewData.couponDiscount
            order_price_group_discount_coupon.visibility = View.VISIBLE
        } else {
            order_price_group_discount_coupon.visibility = View.GONE
        }

        // Each of the four discount checks stands alone, so any mix of rows can be visible. The
        // total below is always set, in orange at scale 2.
        if (viewData.orderLevelDiscount.isNotEmpty()) {
            order_price_order_level_discount.text = viewData.orderLevelDiscount
            order_price_group_discount_order_level.visibility = View.VISIBLE
        } else {
            order_price_group_discount_order_level.visibility = View.GONE
        }

        // Second parameter keeps its default value
        order_price_total.text = spannableBuilder.buildPrice(viewData.total, colorRes = R.color.colorPriceOrange, scale = 2f)
    }
}
