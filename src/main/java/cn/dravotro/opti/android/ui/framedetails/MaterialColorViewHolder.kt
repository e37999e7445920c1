/*
 * Binds one material color row. It loads the frame image through the shared ImageLoader, shows the
 * color name, and paints the row container with a vertical gradient built from the material's
 * background start and end colors.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.util.ImageLoader

class MaterialColorViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader
) : BaseViewHolder<MaterialColorViewData>(itemView) {

    override fun bind(item: MaterialColorViewData) {
        super.bind(item)

        itemView.findViewById<ImageView>(R.id.frame_details_color_frame_image)
            .let {
                imageLoader.loadImage(it, item.frameImageUrl)
            }

        itemView.findViewById<TextView>(R.id.frame_details_color_name)
            .let {
                it.text = item.name
            }

        // A fresh gradient is set on each bind, so a recycled row never keeps the previous item's
        // colors.
        val background = item.material.background
        itemView.findViewById<ConstraintLayout>(R.id.frame_details_color_container)
            .let {
                it.background = topToBottomGradient(
                    background.colorStart,
                    background.colorEnd
                )
            }
    }

    /**
     * colorStart is drawn at the top and colorEnd at the bottom. For example, a red start and a
     * white end fade from red down to white.
     */
    private fun topToBottomGradient(colorStart: Int, colorEnd: Int): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(colorStart, colorEnd)
        )
    }
}
