/*
 * Shows one ExamViewData as five rows inside a card: sphere, cylinder, axial, add and pd each go
 * to their own PrescriptionDetailsLineView. onFinishInflate inflates the card's content first.
 * PrescriptionDetailsExpandedView holds two of these cards, one for each data set.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.ExamViewData

class PrescriptionDetailsExpandedRefractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_prescription_expanded_refraction,
            this,
            true
        )

    }

    fun render(detailsViewData: ExamViewData) {

        // Each row is looked up again on every render call. If an id is missing from the inflated
        // layout, findViewById returns null and the render call that follows throws.
        val sphereView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_refraction_sphere)
        sphereView.render(detailsViewData.sphere)


        val cylinderView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_refraction_cylinder)
        cylinderView.render(detailsViewData.cylinder)

        val axialView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_refraction_axial)
        axialView.render(detailsViewData.axial)


        val addView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_refraction_add)
        addView.render(detailsViewData.add)

        val pdView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_refraction_pd)
        pdView.render(detailsViewData.pd)
    }
}
