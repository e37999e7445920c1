/*
 * Shows a vertical list of content blocks, each with an optional title, an optional description
 * and an optional media strip. The list is set up in stages. The frame's layout is inflated once
 * the view finishes inflating. Then setItemEventListeners stores the two callbacks and builds the
 * adapter, and only after that does render fill the list. Each row is tagged with the item it
 * shows, so media clicks and swipes reach the callbacks with the row's current block. Visibility,
 * colors and padding are set again on every bind, so recycled rows do not keep values from an
 * earlier block.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.MediaStyle
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.DynamicContentViewData
import cn.dravotro.opti.android.ui.model.MediaViewData
import cn.dravotro.opti.android.util.ImageLoader

class DynamicContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction. It becomes the padding on all four sides of a row whose first
     * media item uses the default margin style.
     */
    private val defaultMargin = resources.getDimensionPixelSize(R.dimen.grid24)

    private var adapterDynamicContent: RecyclerViewAdapter? = null

    private var onItemMediaClickedListener: ((DynamicContentViewData, MediaViewData) -> Unit)? = null
    private var onItemMediaSwipedListener : ((DynamicContentViewData, Int) -> Unit)? = null

    /**
     * initList looks up the list by id, so this inflation has to happen before
     * setItemEventListeners is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_dynamic_content, this, true)

    }

    /**
     * Each call builds a new adapter. Items rendered before the call are no longer shown until
     * render is called again.
     */
    fun setItemEventListeners(
            imageLoader: ImageLoader,
            onMediaItemSwiped: (DynamicContentViewData, Int) -> Unit,
            onMediaItemClicked: (DynamicContentViewData, MediaViewData) -> Unit) {
        onItemMediaSwipedListener = onMediaItemSwiped
        onItemMediaClickedListener = onMediaItemClicked
        initList(imageLoader)
    }

    /**
     * Before setItemEventListeners the adapter is null, so this call does nothing and the contents
     * are dropped.
     */
    fun render(contents: List<DynamicContentViewData>) {
        adapterDynamicContent?.setAdapterItems(contents)
    }

    private fun initList(imageLoader: ImageLoader) {
        val adapter = RecyclerViewAdapter()
        // The lambdas read the listener fields when an event fires, not when they are registered,
        // so they always forward to the fields' current values.
        adapter.register(DynamicContentViewData::class.java,
                DynamicContentBinder(
                        imageLoader,
                        defaultMargin,
                        { item, media -> onItemMediaClickedListener?.invoke(item, media) },
                        { item, position -> onItemMediaSwipedListener?.invoke(item, position) }))
        adapterDynamicContent = adapter

        findViewById<NonScrollableRecycleView>(R.id.view_dynamic_content).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
    }

    /**
     * Passes the loader, margin and callbacks unchanged to every view holder it creates.
     */
    class DynamicContentBinder(
            private val imageLoader: ImageLoader,
            private val imageMarin: Int,
            private val onItemMediaClicked: (DynamicContentViewData, MediaViewData) -> Unit,
            private val onItemMediaSwiped: (DynamicContentViewData, Int) -> Unit) : BaseViewBinder<DynamicContentViewData, DynamicContentViewHolder>() {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DynamicContentViewHolder {
            val view = inflater.inflate(R.layout.list_item_dynamic_content, parent, false)
            return DynamicContentViewHolder(view, imageLoader, imageMarin, onItemMediaClicked, onItemMediaSwiped)
        }
    }

    class DynamicContentViewHolder(
            itemView: View,
            val imageLoader: ImageLoader,
            private val imageMarin: Int,
            private val onItemMediaClicked: (DynamicContentViewData, MediaViewData) -> Unit,
            private val onItemMediaSwiped: (DynamicContentViewData, Int) -> Unit) : BaseViewHolder<DynamicContentViewData>(itemView) {
        private val defaultTextColor = ContextCompat.getColor(itemView.context, R.color.black1)
        private val defaultBgColor = ContextCompat.getColor(itemView.context, R.color.white)

        /**
         * The media listeners are attached once per holder, not on every bind. The block is read
         * from itemView.tag when the event fires, so the cast relies on bind having set the tag
         * before any click or swipe.
         */
        init {
            itemView.findViewById<MultiImagesView>(R.id.view_dynamic_content_multi_images).setMediaItemListener(
                    imageLoader,
                    { value: Int ->
                        (itemView.tag as DynamicContentViewData).let {
                            onItemMediaSwiped(it, value)
                        }
                    },
                    { item ->
                        (itemView.tag as DynamicContentViewData).let {
                            onItemMediaClicked(it, item)
                        }
                    })
        }

        override fun bind(item: DynamicContentViewData) {
            super.bind(item)
            // A null color falls back to black1 for text and white for the background.
            val foregroundColor = item.foregroundColor ?: defaultTextColor
            val backgroundColor = item.backgroundColor ?: defaultBgColor
            itemView.run {
                tag = item
                setBackgroundColor(backgroundColor)

                // An empty title hides its view with GONE, so it takes no space. A non-empty title
                // is shown with the block's alignment and text color.
                if (item.title.isEmpty()) {
                    findViewById<TextView>(R.id.view_dynamic_content_title).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.view_dynamic_content_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.view_dynamic_content_title).text = item.title
                    findViewById<TextView>(R.id.view_dynamic_content_title).gravity = item.alignment
                    findViewById<TextView>(R.id.view_dynamic_content_title).setTextColor(foregroundColor)
                }

                if (item.description.isEmpty()) {
                    findViewById<TextView>(R.id.view_dynamic_content_description).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.view_dynamic_content_description).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.view_dynamic_content_description).text = item.description
                    findViewById<TextView>(R.id.view_dynamic_content_description).gravity = item.alignment
                    findViewById<TextView>(R.id.view_dynamic_content_description).setTextColor(foregroundColor)
                }

                // A recycled row starts without the padding of the block it showed before.
                setPadding(0, 0, 0, 0)
                // With no media the strip is hidden and the padding stays at zero.
                if (item.media.isEmpty()) {
                    findViewById<MultiImagesView>(R.id.view_dynamic_content_multi_images).visibility = View.GONE
                } else {
                    // Only the first media item's style decides the padding. For example, a first
                    // item with MARGIN_DEFAULT_STYLE pads the row by grid24 on every side. Any
                    // other style keeps the zero padding set above.
                    when (item.media[0].style) {
                        MediaStyle.MARGIN_DEFAULT_STYLE -> setPadding(imageMarin, imageMarin, imageMarin, imageMarin)
                        else -> {}
                    }

                    findViewById<MultiImagesView>(R.id.view_dynamic_content_multi_images).visibility = View.VISIBLE
                    // Matches the strip's background to the row's background color.
                    findViewById<MultiImagesView>(R.id.view_dynamic_content_multi_images).setBackgroundColor(backgroundColor)
                    findViewById<MultiImagesView>(R.id.view_dynamic_content_multi_images).render(item.media)
                }
            }
        }
    }
}
