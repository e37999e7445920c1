/*
 * Creates view holders for the colour-name rows, inflating the text layout for each and passing
 * every holder the same click callback.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.MaterialViewData

class FrameColorNameViewBinder(
    private val onItemClicked: (view: View, data: MaterialViewData) -> Unit
) : BaseViewBinder<MaterialViewData, FrameColorNameViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FrameColorNameViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val itemView = inflater.inflate(R.layout.list_item_frame_color_text, parent, false)
        return FrameColorNameViewHolder(itemView, onItemClicked)
    }
}
