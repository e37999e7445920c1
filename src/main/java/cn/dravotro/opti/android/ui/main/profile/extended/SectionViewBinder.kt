/*
 * Creates section rows for the list. It inflates the section item layout and passes the shared
 * click callback into each SectionViewHolder, which hands it to BaseViewHolder.
 */
package cn.dravotro.opti.android.ui.main.profile.extended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.ExtendedProfileSectionViewData

class SectionViewBinder(private val onItemClicked: (View, ExtendedProfileSectionViewData) -> Unit) :
    BaseViewBinder<ExtendedProfileSectionViewData, SectionViewHolder>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SectionViewHolder {
        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // the list.
        val view = inflater.inflate(R.layout.list_item_vision_profile_section, parent, false)
        return SectionViewHolder(view, onItemClicked)
    }

}
