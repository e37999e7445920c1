/*
 * Sets up a two-column grid list of recommended frames and pushes new item lists into it. The
 * caller first calls setFrameItemClickListeners with an image loader and three click callbacks.
 * That call stores the callbacks, registers one binder per recommendation item type, and attaches
 * the grid and adapter to the list. render then passes each new list to the same adapter.
 */
package cn.dravotro.opti.android.ui.main.framelist

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dravotro.opti.android.domain.model.FrameListHeaderViewData
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.model.FeatureRecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class FrameListViewHelper(private val recyclerView: RecyclerView) {
    /**
     * One adapter is shared by the span lookup, the binder registration and render, so all three
     * see the same items.
     */
    private val adapter: RecyclerViewAdapter = RecyclerViewAdapter()

    /**
     * These stay null until setFrameItemClickListeners runs.
     */
    private var onItemClicked: ((FrameViewData) -> Unit)? = null
    private var onFavoriteClicked: ((FrameViewData) -> Unit)? = null
    private var onArClicked: ((FrameViewData) -> Unit)? = null


    private var gridLayoutManager: GridLayoutManager =
        GridLayoutManager(recyclerView.context, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The span count is 2, so returning 2 fills a whole row. The header is matched by
                // equality and featured items by type. For example, [header, featured, a, b] lays
                // out as three rows: header, featured, then a and b side by side.
                override fun getSpanSize(position: Int): Int = when (adapter.items[position]) {
                    FrameListHeaderViewData -> 2
                    is FeatureRecommendedFrameViewData -> 2
                    else -> 1
                }
            }
        }

    fun setFrameItemClickListeners(
        imageLoader: ImageLoader,
        onItemClicked: (FrameViewData) -> Unit,
        onFavoriteClicked: (FrameViewData) -> Unit,
        onArClicked: (FrameViewData) -> Unit
    ) {
        this.onItemClicked = onItemClicked
        this.onFavoriteClicked = onFavoriteClicked
        this.onArClicked = onArClicked
        initList(imageLoader)
    }


    fun render(items: List<BaseListItem>) = adapter.setAdapterItems(items)

    private fun initList(imageLoader: ImageLoader) {

        with(adapter) {
            register(
                RecommendedFrameViewData::class.java,
                RecommendationViewBinder(
                    { onItemClicked?.invoke(it) },
                    { onFavoriteClicked?.invoke(it) },
                    { onArClicked?.invoke(it) },
                    imageLoader
                )
            )

            register(
                FeatureRecommendedFrameViewData::class.java,
                RecommendationFeatureViewBinder(
                    { onItemClicked?.invoke(it) },
                    { onFavoriteClicked?.invoke(it) },
                    { onArClicked?.invoke(it) },
                    imageLoader
                )
            )
        }

        with(recyclerView) {
            layoutManager = gridLayoutManager
            adapter = this@FrameListViewHelper.adapter
            // Turns off item change animations.
            itemAnimator = null
        }
    }
}
