/*
 * Creates color-list item holders for MaterialColorViewData, giving every holder the ImageLoader
 * this binder was built with.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.MaterialColorViewData
import cn.dravotro.opti.android.util.ImageLoader

class MaterialColorBinder(
    private val imageLoader: ImageLoader
) : BaseViewBinder<MaterialColorViewData, MaterialColorViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MaterialColorViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.list_item_frame_details_color, parent, false)
        return MaterialColorViewHolder(view, imageLoader)
    }
}
