/*
 * Shows a summary of one order: the frame and lens of its first item, a status line, and a payment
 * countdown only for unpaid orders. Its child views come from a layout attached in
 * onFinishInflate, so render depends on XML inflation having happened. Each render call sets the
 * countdown's visibility again, so a reused view does not keep a countdown from an earlier order.
 */
package cn.dravotro.opti.android.ui.main.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.OrderStatus
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.ui.views.OrderCountDownView
import cn.dravotro.opti.android.ui.views.OrderCountDownViewData
import cn.dravotro.opti.android.ui.views.SimpleOrderFrameLensView
import cn.dravotro.opti.android.util.orderDiffMills

class MeOrderInfoView : FrameLayout {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr)

  override fun onFinishInflate() {
    super.onFinishInflate()
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.view_me_order_info,
      this,
      true
    )
  }

  fun render(order: OrderViewData?) {
    // A null order or an order with no items gets setItIsVisible(false), which also ensures the
    // else branch has an item at index 0.
    if (order == null || order.itemsViewData.isEmpty()) {
      setItIsVisible(false)
    } else {
      setItIsVisible(true)

      val firstItem = order.itemsViewData[0]
      findViewById<SimpleOrderFrameLensView>(R.id.me_order_frame).render(firstItem.framesViewData)
      findViewById<SimpleOrderFrameLensView>(R.id.me_order_lens).render(firstItem.lensViewData)
      val statusText = resources.getString(order.mainViewData.orderStatus.getTextRes())

      // With one item only the status text is shown; with 3 items the resource is filled with 3
      // and the status text.
      findViewById<TextView>(R.id.me_order_payment_status).text =
        if (order.itemsViewData.size <= 1) statusText
        else resources.getString(
          R.string.me_page_orders_items_count,
          order.itemsViewData.size,
          statusText
        )

      // Only UNPAID orders get a countdown, built from the creation time through orderDiffMills;
      // every other status calls setItIsVisible(false) on the countdown.
      if (order.mainViewData.orderStatus == OrderStatus.UNPAID) {
        findViewById<OrderCountDownView>(R.id.me_order_payment_status_countdown).render(
          OrderCountDownViewData(
            R.string.me_page_orders_pay_countdown,
            order.mainViewData.createTime.orderDiffMills()
          )
        )
        findViewById<OrderCountDownView>(R.id.me_order_payment_status_countdown).setItIsVisible(
          true
        )
      } else
        findViewById<OrderCountDownView>(R.id.me_order_payment_status_countdown).setItIsVisible(
          false
        )
    }
  }
}
