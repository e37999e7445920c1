/*
 * Creates view holders for ordinary recommendation items. It inflates the standard row layout
 * without attaching it to the parent, then wraps it in a RecommendationViewHolder with the three
 * click callbacks and the image loader. Unlike the featured binder, it changes nothing on the
 * inflated view before building the holder.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.FrameViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData
import cn.dravotro.opti.android.util.ImageLoader

class RecommendationViewBinder(
    private val onItemClicked: (FrameViewData) -> Unit,
    private val onFavoriteClicked: (FrameViewData) -> Unit,
    private val onArClicked: (FrameViewData) -> Unit,
    private val imageLoader: ImageLoader
) :
    BaseViewBinder<RecommendedFrameViewData, RecommendationViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecommendationViewHolder {
        return inflater.inflate(
            R.layout.list_item_recommendation,
            parent,
            false
        ).let {
            RecommendationViewHolder(
                it,
                onItemClicked,
                onFavoriteClicked,
                onArClicked,
                imageLoader
            )
        }
    }
}
