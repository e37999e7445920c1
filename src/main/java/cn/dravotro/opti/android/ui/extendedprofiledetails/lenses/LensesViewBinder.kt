/*
 * Creates lenses list rows. It inflates the item layout without attaching it to the parent,
 * because RecyclerView attaches rows itself, and passes the click callback to a new
 * LensesViewHolder.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.lenses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.LensesViewData

class LensesViewBinder(
        private val onItemClicked: (View) -> Unit
) : BaseViewBinder<LensesViewData, LensesViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            LensesViewHolder(
                    inflater.inflate(R.layout.list_item_extended_profile_page_lenses, parent, false),
                    onItemClicked
            )
}
