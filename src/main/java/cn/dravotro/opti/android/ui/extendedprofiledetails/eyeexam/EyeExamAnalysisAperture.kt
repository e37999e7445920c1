/*
 * Shows the analysis aperture text of one CorrectionViewData, using child views inflated from a
 * layout resource once this view's own XML inflation finishes.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.CorrectionViewData

class EyeExamAnalysisAperture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Children are attached to this layout only here, so render must run after inflation has
     * finished or its lookup finds nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_analysis_aperture,
            this,
            true
        )
    }

    fun render(autoRefractionData: CorrectionViewData) {
        findViewById<TextView>(R.id.analysis_aperture_text_value).text =
            autoRefractionData.analysisAperture
    }
}
