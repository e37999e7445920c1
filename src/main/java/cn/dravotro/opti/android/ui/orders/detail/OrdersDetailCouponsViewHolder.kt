/*
 * Binds one coupon discount row of an order's detail list: the coupon name followed by a
 * full-width colon, and the discount amount formatted by LocaleUtil.
 */
package cn.dravotro.opti.android.ui.orders.detail

import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.OrderCouponDiscountViewData
import cn.dravotro.opti.android.util.LocaleUtil
import android.view.View

class OrdersDetailCouponsViewHolder(itemView: View, val localeUtil: LocaleUtil)
    : BaseViewHolder<OrderCouponDiscountViewData>(itemView) {

  override fun bind(item: OrderCouponDiscountViewData) {
    super.bind(item)

    with(itemView) {
      // The full-width colon is added here, so the name field needs no separate separator view.
      findViewById<TextView>(R.id.order_detail_coupon_name).text = "${item.name}："
      findViewById<TextView>(R.id.order_detail_coupon_discount).text =
          localeUtil.localiseDiscountPrice(item.discount)
    }
  }
}
