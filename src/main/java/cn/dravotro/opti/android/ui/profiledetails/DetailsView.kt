package cn.dravotro.opti.android.ui.profiledetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.ExamViewData

/**
 * A card with six detail rows: sphere, cylinder, axial, add, visual acuity and pupillary distance.
 * onFinishInflate adds the rows from a layout. render then passes each field of the exam data to
 * its own DetailsLineView. Only the pd row's visibility depends on the data.
 */
class DetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The DetailsLineView rows are inflated here, and each one inflates its own children in
        // its own onFinishInflate.
        inflater.inflate(R.layout.view_profile_details_data, this, true)
    }

    /**
     * Needs the layout from onFinishInflate, because the findViewById calls below would return no
     * view without it.
     */
    fun render(detailsViewData: ExamViewData) {
        val sphere = findViewById<DetailsLineView>(R.id.profile_details_data_sphere)
        sphere.render(detailsViewData.sphere)
        val cylinder = findViewById<DetailsLineView>(R.id.profile_details_data_cylinder)
        cylinder.render(detailsViewData.cylinder)
        val axial = findViewById<DetailsLineView>(R.id.profile_details_data_axial)
        axial.render(detailsViewData.axial)
        val add = findViewById<DetailsLineView>(R.id.profile_details_data_add)
        add.render(detailsViewData.add)
        val va = findViewById<DetailsLineView>(R.id.profile_details_data_va)
        va.render(detailsViewData.va)
        val pdView = findViewById<DetailsLineView>(R.id.profile_details_data_pd)
        // The pd row is shown or hidden from showPd, and it is still rendered on the next lines
        // even when hidden.
        pdView.setItIsVisible(detailsViewData.showPd)
        val pd = findViewById<DetailsLineView>(R.id.profile_details_data_pd)
        pd.render(detailsViewData.pd)
    }
}
