/*
 * Creates holders for color cells by inflating the color cell layout and giving each holder the
 * ImageLoader this binder received at construction.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.MaterialViewData
import cn.dravotro.opti.android.util.ImageLoader

internal class ColorViewBinder(
    private val imageLoader: ImageLoader,
) : BaseViewBinder<MaterialViewData, ColorViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ColorViewHolder {
        // Passing parent with attachToRoot false gives the view correct layout params while
        // leaving attachment to the caller.
        val view = inflater.inflate(R.layout.list_item_frame_list_cell_color, parent, false)
        return ColorViewHolder(view, imageLoader)
    }
}
