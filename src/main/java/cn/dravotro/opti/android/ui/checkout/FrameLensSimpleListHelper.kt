/*
 * Shows order items as compact frame-and-lens rows in a vertical RecyclerView with a divider
 * between rows. Unlike the editable list helper, it wires the adapter and layout manager at
 * construction time, so render can be called right away. The click handler is passed through the
 * binder into each view holder's base constructor, together with the clicked view and item.
 */
package cn.dravotro.opti.android.ui.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.DividerDecoration
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.views.FrameLensSimpleView
import cn.dravotro.opti.android.util.ImageLoader

class FrameLensSimpleListHelper(
    recyclerView: RecyclerView,
    imageLoader: ImageLoader,
    val onItemClicked: (View, OrderItemViewData) -> Unit
) {
    private val adapter = RecyclerViewAdapter()

    init {
        adapter.register(
            OrderItemViewData::class.java,
            OrderFrameLensViewBinder(imageLoader, onItemClicked)
        )
        // Animations are turned off and a divider is always added, because this list has no
        // editable mode.
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@FrameLensSimpleListHelper.adapter
            itemAnimator = null
            addItemDecoration(DividerDecoration(context))
        }
    }

    /**
     * Swaps in the full list of items to display.
     */
    fun render(items: List<OrderItemViewData>) {
        adapter.setAdapterItems(items)
    }

    class OrderFrameLensViewHolder(
        itemView: View,
        private val imageLoader: ImageLoader,
        val onItemClicked: (View, OrderItemViewData) -> Unit
    ) : BaseViewHolder<OrderItemViewData>(itemView, onItemClicked) {

        override fun bind(item: OrderItemViewData) {
            super.bind(item)
            itemView.run {
                // The view does all field rendering, using the shared image loader.
                findViewById<FrameLensSimpleView>(R.id.frame_lens_item_simple).render(
                    imageLoader,
                    item
                )
            }
        }
    }

    class OrderFrameLensViewBinder(
        private val imageLoader: ImageLoader,
        val onItemClicked: (View, OrderItemViewData) -> Unit
    ) : BaseViewBinder<OrderItemViewData, OrderFrameLensViewHolder>() {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): OrderFrameLensViewHolder {
            // Always the simple row layout, with attachToRoot false as RecyclerView requires.
            val view =
                inflater.inflate(R.layout.list_item_frame_lens_simple, parent, false)
            return OrderFrameLensViewHolder(view, imageLoader, onItemClicked)
        }
    }
}
