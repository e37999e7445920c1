/*
 * Binds one recommendation filter group: its header and a nested, wrapping list of its options.
 * Options are bound by an OptionBinder typed as RangeFilterOption or FilterOption, depending on
 * requiresRangeSupport. That binder is registered on the adapter passed into the constructor, and
 * the adapter then receives the binder's options. Because the adapter comes from outside, every
 * bind re-registers a binder and replaces the adapter's items.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.requiresRangeSupport
import cn.dravotro.opti.android.domain.model.FilterOption
import cn.dravotro.opti.android.domain.model.RangeFilterOption
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.util.ImageLoader

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class RecommendationFilterViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val adapter: RecyclerViewAdapter,
    private val onFilterItemClicked: (View, RecommendationFilter) -> Unit
) : BaseViewHolder<RecommendationFilter>(itemView, onFilterItemClicked) {

  // Recycled view pool for the nested option list
  private val sharedPool = RecyclerView.RecycledViewPool()

  override fun bind(item: RecommendationFilter) {
    super.bind(item)

    itemView.apply {
      findViewById<TextView>(R.id.recommendation_filter_list_item_filter_title).text = item.header

      findViewById<RecyclerView>(R.id.recommendation_filter_list_item_filter_option_list).run {
        // Attaches the constructor-supplied adapter, so the nested list shows whatever items the
        // latest bind assigned.
        adapter = this@RecommendationFilterViewHolder.adapter
        // Lays options out left to right and wraps them onto new lines when a row fills.
        layoutManager = FlexboxLayoutManager(itemView.context).apply {
          this.flexDirection = FlexDirection.ROW
          this.flexWrap = FlexWrap.WRAP
        }
        setRecycledViewPool(sharedPool)
        // With no item animator, the item replacement below is applied without change animations.
        itemAnimator = null

        // Range filters get a binder for RangeFilterOption items and all other filters a binder
        // for FilterOption items; in both cases, clicks are forwarded to onFilterItemClicked.
        if (item.requiresRangeSupport()) {
          OptionBinder<RangeFilterOption>(item, imageLoader).let {
            it.setOnClickListener(onFilterItemClicked)
            // Register new binder and assign items
            this@RecommendationFilterViewHolder.adapter.register(RangeFilterOption::class.java, it)
            // setAdapterItems swaps in the options built by the binder for this filter.
            this@RecommendationFilterViewHolder.adapter.setAdapterItems(it.getBindingOptions())
          }
        } else {
          OptionBinder<FilterOption>(item, imageLoader).let {
            it.setOnClickListener(onFilterItemClicked)
            // Register new binder and assign items
            this@RecommendationFilterViewHolder.adapter.register(FilterOption::class.java, it)
            this@RecommendationFilterViewHolder.adapter.setAdapterItems(it.getBindingOptions())
          }
        }
      }
    }
  }
}
