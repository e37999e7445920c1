/*
 * Fills one eye exam row from EyeExamViewData. It sets the empty-state visibility and the key
 * message, passes the auto-refraction data to the collapsed EyeExamView, and wires both
 * prescription buttons.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewHolder
import cn.dravotro.opti.android.ui.model.EyeExamViewData

class EyeExamViewHolder(itemView: View, private val prescriptionClickListener: (View) -> Unit) : BaseViewHolder<EyeExamViewData>(itemView) {

    override fun bind(item: EyeExamViewData) {
        super.bind(item)

        itemView.findViewById<View>(R.id.profile_page_eye_exam_empty_state).visibility = item.emptyVisibility
        itemView.findViewById<TextView>(R.id.profile_page_eye_exam_key_message).text = item.keyMessage

        itemView.findViewById<EyeExamView>(R.id.profile_page_eye_exam_view_collapsed).bind(item.autoRefractionData)
        // Both prescription buttons call the same listener with the tapped button, so the handler
        // can tell them apart only by the view it receives. Each bind replaces the listeners, so a
        // recycled row never keeps the previous item's handler.
        itemView.findViewById<Button>(R.id.extended_profile_eye_exam_collapsed_button_prescription).setOnClickListener { prescriptionClickListener(it) }
        itemView.findViewById<Button>(R.id.extended_profile_eye_exam_expanded_button_prescription).setOnClickListener { prescriptionClickListener(it) }
    }
}
