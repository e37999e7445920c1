/*
 * Shows one brand entry by loading an image into the item's ImageView, using the StringViewData id
 * as the image address.
 */
package cn.dravotro.opti.android.ui.main.home

import android.view.View
import android.widget.ImageView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.ImageLoader

class BrandViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
) : BaseViewHolder<StringViewData>(itemView) {

    override fun bind(item: StringViewData) {
        super.bind(item)
        // The id doubles as the address passed to the image loader.
        val url = item.id
        // Looked up on every bind rather than kept in a field.
        val imageView: ImageView = itemView.findViewById(R.id.list_item_home_brand)
        imageLoader.loadImage(imageView, url)
    }
}
