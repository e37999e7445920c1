/*
 * Shows one StringViewData item as an image by passing its id to the injected ImageLoader.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import android.view.View
import android.widget.ImageView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.StringViewData
import cn.dravotro.opti.android.util.ImageLoader

class CommonImageViewHolder(itemView: View, private val imageLoader: ImageLoader) :
    BaseViewHolder<StringViewData>(itemView) {

    override fun bind(item: StringViewData) {
        super.bind(item)
        // The view is looked up again on every bind, and the item's id is the image reference.
        imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.list_item_image), item.id)
    }
}
