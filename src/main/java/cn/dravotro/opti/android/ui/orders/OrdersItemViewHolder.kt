/*
 * Renders one order row: a frame and lens sub-list drawn by the helper, and an OrderMainInfoView
 * that shows the order and forwards pay, cancel and countdown events. The callbacks are attached
 * once, when the holder is created. bind then re-renders both parts each time the holder is reused
 * for another order.
 */
package cn.dravotro.opti.android.ui.orders

import android.view.View
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.checkout.FrameLensSimpleListHelper
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.util.ImageLoader

class OrdersItemViewHolder(
    itemView: View,
    imageLoader: ImageLoader,
    onItemClicked: (View, OrderViewData) -> Unit,
    onPayClicked: (OrderViewData) -> Unit,
    onCancelClicked: (OrderViewData) -> Unit,
    onTimeCountDown: (OrderViewData) -> Unit
) : BaseViewHolder<OrderViewData>(itemView, onItemClicked) {

    /**
     * The nested list's item taps ignore both arguments and call performClick on the row view, so
     * a tap inside the sub-list acts like a tap on the whole row.
     */
    private val helper = FrameLensSimpleListHelper(
        itemView.findViewById<NonScrollableRecycleView>(R.id.order_item_frame_lens), imageLoader
    ) { _, _ ->
        itemView.performClick()
    }

    init {
        val mainInfoView = itemView.findViewById<OrderMainInfoView>(R.id.order_item_main)
        // This runs once per holder rather than in bind, so recycling a holder never stacks extra
        // listeners.
        mainInfoView.setOnClickListeners(onPayClicked, onCancelClicked, onTimeCountDown)
    }

    override fun bind(item: OrderViewData) {
        super.bind(item)
        helper.render(item.itemsViewData)
        val mainInfoView = itemView.findViewById<OrderMainInfoView>(R.id.order_item_main)
        mainInfoView.render(item)
    }
}
