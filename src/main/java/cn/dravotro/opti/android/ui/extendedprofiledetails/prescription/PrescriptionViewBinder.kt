/*
 * Creates prescription list rows. The item layout is inflated with attachToRoot false, which
 * leaves attaching it to the list. The view and the lens click callback are then handed to
 * PrescriptionViewHolder.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.PrescriptionViewData

class PrescriptionViewBinder(
    private val lensClickListener: (view: View) -> Unit
) : BaseViewBinder<PrescriptionViewData, PrescriptionViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PrescriptionViewHolder {
        val view = inflater.inflate(R.layout.list_item_extended_profile_page_prescription, parent, false)
        return PrescriptionViewHolder(view, lensClickListener)
    }

}
