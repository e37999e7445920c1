/*
 * Creates the list view holders for the order's coupon discount lines and hands each holder the
 * shared LocaleUtil.
 */
package cn.dravotro.opti.android.ui.orders.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData
import cn.dravotro.opti.android.util.LocaleUtil

class OrdersDetailCouponsViewBinder(
        val localeUtil: LocaleUtil
) : BaseViewBinder<OrderCouponDiscountViewData, OrdersDetailCouponsViewHolder>() {

    /**
     * The view is inflated without attaching it, because the list attaches it to the parent
     * itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrdersDetailCouponsViewHolder {
        return OrdersDetailCouponsViewHolder(
                inflater.inflate(R.layout.list_item_order_detail_coupon_discount, parent, false),
                localeUtil
        )
    }
}
