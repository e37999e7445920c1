/*
 * Creates the row views for favorite frames in the favorites RecyclerView. It inflates the row
 * layout and passes the three click callbacks and the image loader unchanged to each
 * FavoritesViewHolder, which does the binding.
 */
package cn.dravotro.opti.android.ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class FavoritesViewBinder(
    private val onItemClicked: (View, RecommendedFrameViewData) -> Unit,
    private val onFavoriteClicked: (View, RecommendedFrameViewData) -> Unit,
    private val onArClicked: (View, RecommendedFrameViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewBinder<RecommendedFrameViewData,
    FavoritesViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FavoritesViewHolder =
        FavoritesViewHolder(
            inflater.inflate(R.layout.list_item_favorites, parent, false),
            onItemClicked,
            onFavoriteClicked,
            onArClicked,
            imageLoader
        )
}
