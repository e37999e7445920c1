/*
 * Fills one lenses row from LensesViewData. It sets the empty-state visibility and the key
 * message, renders the selected lens into the collapsed LensesView, and routes the frames button
 * to the callback.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.lenses

import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.LensesViewData

class LensesViewHolder(itemView: View, private val onContinueClicked: (View) -> Unit) : BaseViewHolder<LensesViewData>(itemView) {

    override fun bind(item: LensesViewData) {
        super.bind(item)

        itemView.findViewById<View>(R.id.profile_page_lenses_empty_state).visibility = item.emptyVisibility
        itemView.findViewById<TextView>(R.id.profile_page_lenses_key_message).text = item.keyMessage

        itemView.findViewById<LensesView>(R.id.profile_page_lenses_view_collapsed).render(item.selectedLens)

        // Each bind replaces this listener, so a recycled row never keeps the previous item's
        // handler.
        itemView.findViewById<Button>(R.id.extended_profile_lenses_button_frames).setOnClickListener { onContinueClicked(it) }
    }
}
