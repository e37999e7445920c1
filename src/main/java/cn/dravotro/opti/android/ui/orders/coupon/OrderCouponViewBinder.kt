/*
 * Creates coupon row holders by inflating the row layout and handing each one the formatting
 * helpers and the tap callback.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.OrderCouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder

internal class OrderCouponViewBinder(
  val localeUtil: LocaleUtil,
  val spannableBuilder: SpannableBuilder,
  var onButtonClicked: (OrderCouponViewData) -> Unit
) : BaseViewBinder<OrderCouponViewData, OrderCouponViewHolder>() {
  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderCouponViewHolder {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    val view = inflater.inflate(R.layout.list_item_order_coupon, parent, false)
    // The callback is captured per holder, so reassigning onButtonClicked only affects holders
    // created afterwards.
    return OrderCouponViewHolder(view, localeUtil, spannableBuilder, onButtonClicked)
  }
}
