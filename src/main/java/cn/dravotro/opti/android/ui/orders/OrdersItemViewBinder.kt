/*
 * Creates order list rows for RecyclerViewAdapter. createViewHolder inflates list_item_orders and
 * passes the image loader and the four callbacks to a new OrdersItemViewHolder, so every holder
 * this binder creates shares the same callback instances.
 */
package cn.dravotro.opti.android.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.OrderViewData
import cn.dravotro.opti.android.util.ImageLoader

class OrdersItemViewBinder(
        private val imageLoader: ImageLoader,
        private val onItemClicked: (View, OrderViewData) -> Unit,
        private val onPayClicked: (OrderViewData) -> Unit,
        private val onCancelClicked: (OrderViewData) -> Unit,
        private val onTimeCountDown:(OrderViewData) -> Unit
) : BaseViewBinder<OrderViewData, OrdersItemViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrdersItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        val view = inflater.inflate(R.layout.list_item_orders, parent, false)
            return OrdersItemViewHolder(view, imageLoader, onItemClicked, onPayClicked, onCancelClicked,onTimeCountDown)
    }
}
