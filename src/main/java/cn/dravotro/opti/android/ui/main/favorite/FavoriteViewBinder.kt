/*
 * Creates favorite list rows for the recycler adapter. The fragment registers this binder for
 * RecommendedFrameViewData items. Every holder it creates shares the click callbacks, image loader
 * and feature flags passed in here.
 */
package cn.dravotro.opti.android.ui.main.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class FavoriteViewBinder(
    private val onItemClicked: (View, RecommendedFrameViewData) -> Unit,
    private val onFavoriteClicked: (View, RecommendedFrameViewData) -> Unit,
    private val imageLoader: ImageLoader,
    private val featureFlagsUseCase: FeatureFlagsUseCase
) : BaseViewBinder<RecommendedFrameViewData, FavoriteViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FavoriteViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        val view = inflater.inflate(R.layout.list_item_favorites, parent, false)
        return FavoriteViewHolder(view, onItemClicked, onFavoriteClicked, imageLoader, featureFlagsUseCase)
    }
}
