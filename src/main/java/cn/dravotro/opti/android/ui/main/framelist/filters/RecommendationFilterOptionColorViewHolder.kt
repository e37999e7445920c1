/*
 * Binds a color filter option by painting its view with a circular swatch of the option's hex
 * value.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.graphics.Color
import android.view.View
import cn.dravotro.opti.android.domain.model.FilterOption

class RecommendationFilterOptionColorViewHolder(
    itemView: View,
    onItemClicked: (View, FilterOption) -> Unit
) : BaseOptionViewHolder<FilterOption>(itemView, onItemClicked) {

    override fun bind(item: FilterOption) {
        super.bind(item)
        // The value is hex without a '#': "FF0000" becomes "#FF0000". A value that parseColor
        // rejects throws IllegalArgumentException.
        itemView.background = CircularColorPickerDrawable(Color.parseColor("#${item.value}"))
    }
}
