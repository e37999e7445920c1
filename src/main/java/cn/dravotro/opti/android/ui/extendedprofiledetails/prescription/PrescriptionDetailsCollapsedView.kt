/*
 * Fills a three-row prescription summary. After inflation it adds its own child layout, and render
 * passes the sphere, cylinder and axial entries of an ExamViewData to three
 * PrescriptionDetailsLineView rows found by id. render must come after onFinishInflate, because
 * the rows exist only once that layout is inflated.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.ExamViewData

class PrescriptionDetailsCollapsedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_details_prescription_collapsed_data,
            this,
            true
        )

    }

    fun render(detailsViewData: ExamViewData) {

        val sphereView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_sphere)
        sphereView.render(detailsViewData.sphere)


        val cylinderView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_cylinder)
        cylinderView.render(detailsViewData.cylinder)

        val axialView =
            findViewById<PrescriptionDetailsLineView>(R.id.extended_profile_details_data_axial)
        axialView.render(detailsViewData.axial)
    }
}
