/*
 * Builds the list items and view holders for one recommendation filter, choosing layout and click
 * behaviour from the filter's type string. getBindingOptions supplies the items to show: one
 * price-range item for the "price" type, otherwise the filter's own options. createViewHolder
 * picks the matching holder. Each holder's click passes a copy of the filter with updated options
 * to the listener set through setOnClickListener.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toPriceFilterOptions
import cn.dravotro.opti.android.data.mapper.toPriceRangeOption
import cn.dravotro.opti.android.domain.model.BaseOption
import cn.dravotro.opti.android.domain.model.FilterOption
import cn.dravotro.opti.android.domain.model.RangeFilterOption
import cn.dravotro.opti.android.domain.model.RecommendationFilter
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.util.ImageLoader

class OptionBinder<T: BaseOption>(
    private val item: RecommendationFilter,
    private val imageLoader: ImageLoader
) : BaseViewBinder<T, BaseViewHolder<in T>>() {

    companion object {
        enum class ItemType(val type: String) {
            /**
             * SLIDER matches the value "price", so a filter whose type is "price" gets the slider
             * layout and a single range item.
             */
            ICON("icon"), BUTTON("button"), COLOR("color"), SLIDER("price");

            companion object {
                // Unknown type values fall back to a plain button option
                fun getItemTypeByTypeValue(type: String): ItemType = values().find { it.type == type } ?: BUTTON
            }
        }
    }

    /**
     * Null until setOnClickListener is called. Holders read it at click time, so a listener set
     * later still applies, and clicks before then are dropped.
     */
    private var onItemClicked: ((View, recommendationFilter: RecommendationFilter) -> Unit)? =
        null

    fun setOnClickListener(onItemClicked: (View, recommendationFilter: RecommendationFilter) -> Unit) {
        this.onItemClicked = onItemClicked
    }

    /**
     * Slider filters show one combined range item built from the whole filter, while other types
     * show one item per option.
     */
    fun getBindingOptions(): List<BaseListItem> = when(ItemType.getItemTypeByTypeValue(item.type)) {
         ItemType.SLIDER -> listOf(item.toPriceRangeOption())
        else -> item.options
    }

    /**
     * The branches return different holder classes, hence the final cast. In the slider branch,
     * the reported range is turned into a complete replacement option list for the copied filter.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseOptionViewHolder<T> = when(ItemType.getItemTypeByTypeValue(item.type)) {
        // Button, color and icon holders share the same click logic and differ only in layout. The
        // icon holder also receives imageLoader.
        ItemType.BUTTON -> RecommendationFilterOptionViewHolder(
            inflater.inflate(R.layout.recommendation_filter_list_item_filter_option, parent, false),
            { view, option ->
                onItemClicked?.invoke(view, item.copy(options = item.options.map {
                    // map keeps the same option objects, so apply flips selected on the clicked
                    // option, which the original item.options also holds. For example, false
                    // becomes true in both lists.
                    if (it == option) it.apply { selected = !selected }
                    else it
                }))
            }
        )
        ItemType.COLOR -> RecommendationFilterOptionColorViewHolder(
            inflater.inflate(R.layout.recommendation_filter_list_item_filter_option_color, parent, false),
            { view, option ->
                onItemClicked?.invoke(view, item.copy(options = item.options.map {
                    if (it == option) it.apply { selected = !selected }
                    else it
                }))
            }
        )
        ItemType.ICON -> RecommendationFilterOptionIconViewHolder(
            inflater.inflate(R.layout.recommendation_filter_list_item_filter_option_icon, parent, false),
            imageLoader,
            { view, option ->
                onItemClicked?.invoke(view, item.copy(options = item.options.map {
                    if (it == option) it.apply { selected = !selected }
                    else it
                }))
            }
        )
        else -> RecommendationFilterOptionSliderViewHolder(
           inflater.inflate(R.layout.recommendation_filter_list_item_filter_option_slider, parent, false),
            { view, priceRangeOption -> onItemClicked?.invoke(view, item.copy(options = priceRangeOption.toPriceFilterOptions())) }
        )
    } as BaseOptionViewHolder<T>
}
