/*
 * Creates the view holder for each RecommendationFilter row. It passes the holder the image loader
 * and the activity's click callback, which receives the row View and its item.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.util.ImageLoader

class RecommendationFilterBinder(
    private val imageLoader: ImageLoader,
    private val onFilterItemClicked: (View, RecommendationFilter) -> Unit
) : BaseViewBinder<RecommendationFilter, RecommendationFilterViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendationFilterViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. Each holder gets its
        // own new RecyclerViewAdapter, so rows never share one.
        return inflater.inflate(R.layout.recommendation_filter_list_item, parent, false).let {
            RecommendationFilterViewHolder(
                it,
                imageLoader,
                RecyclerViewAdapter(),
                onFilterItemClicked
            )
        }
    }
}
