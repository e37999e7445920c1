/*
 * Creates view holders for recommended-frame rows. Each holder gets the click callbacks, image
 * loader and feature flags passed in here, so all rows created by one binder share the same
 * instances.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.usecase.FeatureFlagsUseCase
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class RecommendationViewBinder(
    private val onItemClicked: (View, RecommendedFrameViewData) -> Unit,
    private val onFavoriteClicked: (View, RecommendedFrameViewData) -> Unit,
    private val imageLoader: ImageLoader,
    private val featureFlagsUseCase: FeatureFlagsUseCase
) : BaseViewBinder<RecommendedFrameViewData, RecommendationViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendationViewHolder {
        // The view is inflated unattached because the RecyclerView later adds it to parent.
        val itemView = inflater.inflate(R.layout.list_item_recommendation, parent, false)

        return RecommendationViewHolder(itemView, onItemClicked, onFavoriteClicked, imageLoader, featureFlagsUseCase)
    }
}
