/*
 * Binds one material swatch. It draws the item's background as a circular bitmap, sets the
 * selection marker's visibility from the material, and shows or hides the color name from the
 * binder-wide flag. The click callback goes to BaseViewHolder instead of being kept here.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.extensions.getSelectorVisibility
import cn.dravotro.opti.android.ui.mapper.transformToCircle
import cn.dravotro.opti.android.ui.model.MaterialColorViewData

class MaterialViewHolder(
    itemView: View,
    private val showColorText: Boolean,
    onItemClicked: (View, MaterialColorViewData) -> Unit
) : BaseViewHolder<MaterialColorViewData>(itemView, onItemClicked) {

    override fun bind(item: MaterialColorViewData) {
        super.bind(item)
        val drawable = item.background

        itemView.findViewById<ImageView>(R.id.frame_details_materials_image)
            .let { view ->
                val bitmap = drawable.transformToCircle(view.minimumWidth, view.minimumHeight)
                view.setImageBitmap(bitmap)
            }

        itemView.findViewById<FrameLayout>(R.id.frame_details_materials_selector)
            .let {
                it.visibility = item.material.getSelectorVisibility()
            }

        itemView.findViewById<TextView>(R.id.frame_details_materials_color_tv)
            .let {
                // Visibility follows only the flag and never the item, so all rows from one binder
                // match.
                it.setItIsVisible(showColorText)
            }

        itemView.findViewById<TextView>(R.id.frame_details_materials_color_tv)
            .let {
                it.text = item.name
            }
    }
}
