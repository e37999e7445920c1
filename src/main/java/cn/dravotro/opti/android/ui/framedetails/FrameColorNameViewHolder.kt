/*
 * Shows one material as a text row whose selected state follows the material's enabled flag, and
 * passes clicks on with the item stored in the view's tag.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.View
import android.widget.TextView
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.MaterialViewData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FrameColorNameViewHolder(
    itemView: View,
    private val onItemClicked: (view: View, data: MaterialViewData) -> Unit
) : BaseViewHolder<MaterialViewData>(itemView) {

    /**
     * Set once per holder; the item is read from the tag at click time, so it is always the last
     * bound item.
     */
    init {
        itemView.setOnClickListener {
            onItemClicked(it, it.tag as MaterialViewData)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun bind(item: MaterialViewData) {
        super.bind(item)
        // The click listener casts this tag, so it must be set before the row can be clicked.
        itemView.tag = item
        // The layout root must itself be a TextView, or this cast fails.
        with(itemView as TextView) {
            text = item.background.name
            isSelected = item.enabled
        }
    }
}
