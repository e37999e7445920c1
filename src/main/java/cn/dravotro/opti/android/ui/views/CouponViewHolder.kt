/*
 * Shows a coupon's name in its list item. super.bind runs first so BaseViewHolder, which was also
 * given the click callback, handles the item before the name text is set.
 */
package cn.dravotro.opti.android.ui.views

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData

internal class CouponViewHolder(val view: View, val onItemClicked: (View, OrderCouponDiscountViewData) -> Unit): BaseViewHolder<OrderCouponDiscountViewData>(view, onItemClicked) {

    override fun bind(item: OrderCouponDiscountViewData) {
        super.bind(item)

        itemView.findViewById<TextView>(R.id.order_coupon_view_coupon).text = item.name
    }
}
