/*
 * Creates eye exam list rows. It inflates the item layout and builds an EyeExamViewHolder that is
 * given the binder's prescription click callback, so every row sends prescription taps to the same
 * handler.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.recyclerview.BaseViewBinder
import cn.dravotro.opti.android.ui.model.EyeExamViewData

class EyeExamViewBinder(
        private val prescriptionClickListener: (View) -> Unit
) : BaseViewBinder<EyeExamViewData, EyeExamViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            EyeExamViewHolder(
                    inflater.inflate(R.layout.list_item_extended_profile_page_eye_exam, parent, false),
                    prescriptionClickListener
            )
}
