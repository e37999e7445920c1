/*
 * Creates holders for recommendation-reason rows: inflates the item layout and hands it, with the
 * shared image loader, to LensRecommendationReasonViewHolder, which does the binding.
 */
package cn.dravotro.opti.android.ui.lens

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.LensRecommendationReasonViewData
import cn.dravotro.opti.android.util.ImageLoader

class LensRecommendationReasonViewBinder(val imageLoader: ImageLoader) :
    BaseViewBinder<LensRecommendationReasonViewData, LensRecommendationReasonViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LensRecommendationReasonViewHolder {
        // False leaves attaching to the caller, while parent still supplies the layout params.
        val view = inflater.inflate(
            R.layout.view_lens_recommendation_reason_item,
            parent,
            false
        )
        return LensRecommendationReasonViewHolder(imageLoader, view)
    }
}
