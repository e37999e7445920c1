/*
 * Builds coupon list view holders by inflating the coupon item layout. Each holder gets the click
 * callback, which receives the clicked view and that item's OrderCouponDiscountViewData.
 */
package cn.dravotro.opti.android.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData

internal class CouponItemsBinder(val onItemClicked: (View, OrderCouponDiscountViewData) -> Unit):
    BaseViewBinder<OrderCouponDiscountViewData, CouponViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): CouponViewHolder {
        // Passing false leaves attaching the view to the list rather than to parent here.
        val view = inflater.inflate(R.layout.list_item_coupon_view_item, parent, false)
        return CouponViewHolder(view, onItemClicked)
    }
}
