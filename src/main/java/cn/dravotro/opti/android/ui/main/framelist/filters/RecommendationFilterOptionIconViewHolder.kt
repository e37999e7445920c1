/*
 * Binds an option shown as text with an optional icon. The base bind runs first, then the value is
 * written to the text view and the icon, if any, is loaded through the injected image loader.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.FilterOption
import cn.dravotro.opti.android.util.ImageLoader

class RecommendationFilterOptionIconViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    onItemClicked: (View, FilterOption) -> Unit
) : BaseOptionViewHolder<FilterOption>(itemView, onItemClicked) {

    override fun bind(item: FilterOption) {
        super.bind(item)
        itemView.findViewById<TextView>(R.id.list_item_filter_button_option_text).text = item.value
        // When the icon is null nothing is loaded, and the image view is left unchanged.
        item.icon?.let {
            imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.list_item_filter_button_option_image), it)
        }
    }
}
