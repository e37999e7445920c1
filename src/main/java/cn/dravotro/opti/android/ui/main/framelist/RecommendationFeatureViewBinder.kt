/*
 * Creates view holders for featured recommendation items. It inflates the featured row layout,
 * rounds only the top corners of the banner image, and builds a holder that carries the click
 * callbacks and image loader.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.RoundImageView
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.FeatureRecommendedFrameViewData
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class RecommendationFeatureViewBinder(
    private val onItemClicked: (FrameViewData) -> Unit,
    private val onFavoriteClicked: (FrameViewData) -> Unit,
    private val onArClicked: (FrameViewData) -> Unit,
    private val imageLoader: ImageLoader
) :
    BaseViewBinder<FeatureRecommendedFrameViewData, RecommendationFeatureViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecommendationFeatureViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return inflater.inflate(
            R.layout.list_item_recommendation_feature,
            parent,
            false
        ).let  {
            val featureImg : RoundImageView = it.findViewById<RoundImageView>(R.id.frame_list_cell_img_feature)
            // This runs here rather than in bind, so it happens once per created row and not on
            // every rebind.
            featureImg.setOnlyTopRadius()
            RecommendationFeatureViewHolder(
                it,
                onItemClicked,
                onFavoriteClicked,
                onArClicked,
                imageLoader
            )
        }


    }
}
