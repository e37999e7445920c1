/*
 * Sets up a RecyclerView with a vertical layout and an adapter for coupon rows. It renders the
 * lists it is given and relays row button taps to a listener that is set after construction.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.di.ui.bindComponent
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.OrderCouponViewData
import cn.dravotro.opti.android.util.LocaleUtil
import cn.dravotro.opti.android.util.SpannableBuilder

import javax.inject.Inject

class OrderCouponListViewHelper(recyclerView: RecyclerView) {

  @Inject
  lateinit var localeUtil: LocaleUtil

  @Inject
  lateinit var spannableBuilder: SpannableBuilder

  private var onButtonClicked: ((OrderCouponViewData) -> Unit)? = null

  private val adapter: RecyclerViewAdapter

  private var layoutManager: LinearLayoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)

  init {
    adapter = RecyclerViewAdapter()
    // Injection has to happen before register below, because register reads both lateinit fields.
    bindComponent(this)

    adapter.register(OrderCouponViewData::class.java, OrderCouponViewBinder(localeUtil, spannableBuilder) {
      // The listener is read at tap time, so one set later still applies, and while it is null
      // taps do nothing.
      onButtonClicked?.invoke(it)
    })
    recyclerView.apply {
      // Inside apply, the bare names refer to the RecyclerView's own properties, which is why the
      // qualified this is needed.
      layoutManager = this@OrderCouponListViewHelper.layoutManager
      adapter = this@OrderCouponListViewHelper.adapter
      itemAnimator = null
    }
  }

  fun setCouponItemClickListeners(onButtonClicked: (OrderCouponViewData) -> Unit) {
    this.onButtonClicked = onButtonClicked
  }

  fun render(items: List<OrderCouponViewData>) {
    adapter.setAdapterItems(items)
  }
}
