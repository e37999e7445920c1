/*
 * Binds one PrescriptionViewData to a list row. It sets the empty-state visibility and the key
 * message, then renders the embedded PrescriptionView. Clicks on either lens button go to the same
 * lensClickListener, which receives the button that was clicked.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.view.View
import android.widget.Button
import android.widget.TextView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.PrescriptionViewData

class PrescriptionViewHolder(
    itemView: View,
    private val lensClickListener: (view: View) -> Unit
) :
    BaseViewHolder<PrescriptionViewData>(itemView) {

    override fun bind(item: PrescriptionViewData) {
        super.bind(item)
        itemView.findViewById<View>(R.id.profile_page_prescription_empty_state).visibility =
            item.emptyVisibility
        itemView.findViewById<TextView>(R.id.profile_page_prescription_key_message).setText(item.keyMessage)
        itemView.findViewById<PrescriptionView>(R.id.profile_page_prescription_view_collapsed)
            .render(item)
        // setOnClickListener replaces the previous listener, so a recycled row keeps only the one
        // set by its latest bind.
        itemView.findViewById<Button>(R.id.extended_profile_prescription_button_lens_expanded)
            .setOnClickListener { lensClickListener.invoke(it) }

        itemView.findViewById<Button>(R.id.extended_profile_prescription_button_lens_collapsed)
            .setOnClickListener { lensClickListener.invoke(it) }
    }
}
