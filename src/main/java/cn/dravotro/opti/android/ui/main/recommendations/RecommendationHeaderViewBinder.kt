/*
 * Creates view holders for the header row of the recommendation list from its own layout, leaving
 * binding to the base classes.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder

class RecommendationHeaderViewBinder : BaseViewBinder<RecommendationHeaderViewData, RecommendationHeaderViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendationHeaderViewHolder {
        // The view is inflated unattached because the RecyclerView adds it to parent itself.
        val itemView = inflater.inflate(R.layout.list_item_recommendation_header, parent, false)

        return RecommendationHeaderViewHolder(itemView)
    }
}
