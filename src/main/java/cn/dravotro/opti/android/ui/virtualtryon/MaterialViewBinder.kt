/*
 * Makes the item views of a MaterialViewData list. Each item is an inflated ImageView that shows
 * the material's colour image, and BaseViewHolder receives the click callback.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.util.ImageLoader

/**
 * The colour swatches of a try-on frame card; a tap on one selects that material.
 */
class MaterialViewBinder(
    private val onMaterialClicked: (View, MaterialViewData) -> Unit,
    private val imageLoader: ImageLoader
) : BaseViewBinder<MaterialViewData, BaseViewHolder<MaterialViewData>>() {

    /**
     * The layout's root must be an ImageView, because bind casts itemView to one; false leaves
     * attaching the view to the RecyclerView.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MaterialViewData> =
        object : BaseViewHolder<MaterialViewData>(
            inflater.inflate(R.layout.list_item_virtual_try_on_material, parent, false),
            onMaterialClicked
        ) {
            override fun bind(item: MaterialViewData) {
                super.bind(item)
                // Uses ImageLoader's defaults: no placeholder or error image, and no rounded or
                // circle crop.
                imageLoader.loadImage(itemView as ImageView, item.colorImageUrl)
            }
        }
}
