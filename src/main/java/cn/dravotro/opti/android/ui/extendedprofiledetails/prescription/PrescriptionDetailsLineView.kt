/*
 * Draws one labelled row of the prescription tables. render copies title, subtitle, left and right
 * from a ProfileDetailsLineViewData into four TextViews of the inflated line layout. The collapsed
 * view and the expanded refraction card build every one of their rows from this class.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.prescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.ProfileDetailsLineViewData

class PrescriptionDetailsLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_details_line,
            this,
            true
        )
    }

    fun render(prescriptionLineViewData: ProfileDetailsLineViewData) {
        val titleView =
            findViewById<TextView>(R.id.extended_profile_details_line_title)
        titleView.text = prescriptionLineViewData.title

        val subtitleView =
            findViewById<TextView>(R.id.extended_profile_details_line_text_subtitle)
        subtitleView.text = prescriptionLineViewData.subtitle

        // left goes to the left column and right to the right column; swapping these ids would
        // swap what the two columns show.
        val leftEyeView =
            findViewById<TextView>(R.id.extended_profile_details_line_left)
        leftEyeView.text = prescriptionLineViewData.left

        val rightEyeView =
            findViewById<TextView>(R.id.extended_profile_details_line_right)
        rightEyeView.text = prescriptionLineViewData.right

    }
}
