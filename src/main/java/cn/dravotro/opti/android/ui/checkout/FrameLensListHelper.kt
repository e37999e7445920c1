/*
 * Wires a RecyclerView to show order items as frame-and-lens rows, which are either read-only or
 * editable. setItemClickListeners stores the optional handlers and then sets up the list, so it
 * must run before render has any effect on screen. The handlers flow from the helper into the
 * binder and then into every view holder. Whether a remove handler is present picks the row
 * layout, the divider and the title text. Clicks on a row read the bound item back from the row's
 * view tag.
 */
package cn.dravotro.opti.android.ui.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.DividerDecoration
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.OrderItemViewData
import cn.dravotro.opti.android.ui.views.FrameLensView
import cn.dravotro.opti.android.util.ImageLoader
import cn.dravotro.opti.android.util.showTipDialog

/**
 * Helper object for rendering a frame and lens list
 * with optional item click and remove handlers.
 */
class FrameLensListHelper(private val recyclerView: RecyclerView) {
    private val adapter = RecyclerViewAdapter()
    private var onItemClicked: ((OrderItemViewData) -> Unit)? = null
    private var onItemRemoved: ((OrderItemViewData) -> Unit)? = null

    /**
     * Also registers the binder and attaches the adapter, so call it once, before render.
     */
    fun setItemClickListeners(
        imageLoader: ImageLoader,
        onItemClicked: ((OrderItemViewData) -> Unit)? = null, // default are no click listener
        onItemRemoved: ((OrderItemViewData) -> Unit)? = null
    ) {
        this.onItemClicked = onItemClicked
        this.onItemRemoved = onItemRemoved
        this.initList(imageLoader)
    }

    /**
     * Replaces the whole item list shown by the adapter.
     */
    fun render(items: List<OrderItemViewData>) {
        adapter.setAdapterItems(items)
    }

    private fun initList(imageLoader: ImageLoader) {
        // Copies the nullable fields into locals so the null checks below smart-cast, and so the
        // binder keeps the handlers as they are now.
        val onItemClicked = onItemClicked
        val onItemRemoved = onItemRemoved

        adapter.register(
            OrderItemViewData::class.java,
            OrderItemViewBinder(onItemClicked, onItemRemoved, imageLoader)
        )
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@FrameLensListHelper.adapter
            // With no item animator, list updates redraw rows without change animations.
            itemAnimator = null
            // Editable rows get no divider; read-only rows are separated by DividerDecoration.
            if (onItemRemoved == null) {
                addItemDecoration(DividerDecoration(context))
            }
        }
    }

    /**
     * Listeners are attached once per holder, and each click resolves its item at click time, so a
     * recycled holder reports the item it currently shows.
     */
    class OrderItemViewHolder(
        itemView: View,
        val onItemClicked: ((OrderItemViewData) -> Unit)?,
        private val onItemRemoved: ((OrderItemViewData) -> Unit)?,
        private val imageLoader: ImageLoader
    ) : BaseViewHolder<OrderItemViewData>(itemView) {
        init {
            if (onItemClicked != null) {
                itemView.setOnClickListener {
                    // The tag is set in bind, so this cast relies on bind having run before any
                    // click.
                    onItemClicked?.invoke(itemView.tag as OrderItemViewData)
                }
            }
            if (onItemRemoved != null) {
                // This delete view is only looked up when a remove handler exists, which matches
                // the editable layout the binder inflates in that case.
                itemView.findViewById<TextView>(R.id.frame_lens_item_delete).setOnClickListener {
                    // Ask for confirmation before removing the item
                    itemView.context.showTipDialog(
                        R.string.common_delete_confirmation_title,
                        onNegative = android.R.string.cancel,
                        onPositive = R.string.common_delete
                    ) {
                        // Runs only after the user confirms the positive button of the dialog.
                        onItemRemoved?.invoke(itemView.tag as OrderItemViewData)
                    }
                }
            }
        }

        override fun bind(item: OrderItemViewData) {
            super.bind(item)
            itemView.apply {
                // The row's selected state follows item.checked, so selectors in the layout can
                // show the checked look.
                isSelected = item.checked
                findViewById<FrameLensView>(R.id.frame_lens_item)
                    .render(imageLoader, item)
                // Stored so the click listeners in init can find the current item.
                tag = item
                // Only the editable layout gets a title. For example, a type string "S" and brand
                // "B" give "S B".
                if (onItemRemoved != null) {
                    findViewById<TextView>(R.id.frame_lens_item_title).text =
                        resources.getString(item.framesViewData.type.textRes) + " " + item.framesViewData.brand
                }
            }
        }
    }

    class OrderItemViewBinder(
        private val onItemClicked: ((OrderItemViewData) -> Unit)?,
        private val onItemRemoved: ((OrderItemViewData) -> Unit)?,
        private val imageLoader: ImageLoader
    ) : BaseViewBinder<OrderItemViewData, OrderItemViewHolder>() {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderItemViewHolder {
            // The layout depends only on whether a remove handler was given, so every row in one
            // list uses the same layout.
            val view = inflater.inflate(
                if (this.onItemRemoved == null) R.layout.list_item_frame_lens else R.layout.list_item_frame_lens_editable,
                parent,
                false
            )
            return OrderItemViewHolder(view, onItemClicked, onItemRemoved, imageLoader)
        }
    }
}
