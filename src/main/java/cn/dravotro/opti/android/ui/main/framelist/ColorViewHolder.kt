/*
 * Holder whose bind loads each item's color image URL into the cell's root view.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.View
import android.widget.ImageView
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.util.ImageLoader

internal class ColorViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
) : BaseViewHolder<MaterialViewData>(itemView) {

    override fun bind(item: MaterialViewData) {
        super.bind(item)

        // The cast throws ClassCastException unless the cell layout's root is an ImageView.
        imageLoader.loadImage(itemView as ImageView, item.colorImageUrl)
    }
}
