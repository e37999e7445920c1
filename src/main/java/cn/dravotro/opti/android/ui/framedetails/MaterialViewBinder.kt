/*
 * Builds material swatch holders and passes each one the same showColorText flag and click
 * callback, so every row in a list shares one label setting and one click handler.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.MaterialColorViewData

class MaterialViewBinder(
    private val showColorText: Boolean,
    private val onItemClicked: (View, MaterialColorViewData) -> Unit
) : BaseViewBinder<MaterialColorViewData, MaterialViewHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): MaterialViewHolder {
        // Inflated unattached, because the RecyclerView adds the view itself.
        val view = inflater.inflate(R.layout.list_item_frame_detail_material_color, parent, false)
        return MaterialViewHolder(view, showColorText, onItemClicked)
    }
}
