/*
 * Holds the expanded state of the prescription panel. Its layout contains two
 * PrescriptionDetailsExpandedRefractionView cards; render sends prescriptionData to one and
 * refractionData to the other. PrescriptionView passes it the whole PrescriptionViewData, while
 * the collapsed view gets only prescriptionData.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.PrescriptionViewData

class PrescriptionDetailsExpandedView : ConstraintLayout {
    /**
     * Generates the one-, two- and three-argument constructors, filling in the defaults; inflation
     * from XML uses the two-argument form.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_details_prescription_expanded_data,
            this,
            true
        )
    }

    fun render(viewData: PrescriptionViewData) {
        val prescriptionDataView =
            findViewById<PrescriptionDetailsExpandedRefractionView>(R.id.extended_profile_details_expanded_view_prescription)
        prescriptionDataView.render(viewData.prescriptionData)

        val refractionDataView =
            findViewById<PrescriptionDetailsExpandedRefractionView>(R.id.extended_profile_details_expanded_view_refraction)
        refractionDataView.render(viewData.refractionData)

    }
}
