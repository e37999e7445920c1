/*
 * Renders one correction result in the expanded panel: title, wave front text, letter image and
 * correction value from a CorrectionViewData. The analysis aperture is handed to a nested
 * EyeExamAnalysisAperture. Children come from a layout inflated after the view's own XML
 * inflation, so rendering has to wait for that.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.CorrectionViewData

class EyeExamExpandedCorrectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_eye_exam_expanded_correction_item,
            this,
            true
        )
    }

    fun render(correctionViewData: CorrectionViewData) {
        findViewById<TextView>(R.id.extended_profile_eye_exam_expanded_correction_item_label_title).text =
            correctionViewData.title
        findViewById<TextView>(R.id.extended_profile_eye_exam_expanded_correction_item_correction_text_wave_front).text =
            correctionViewData.waveFront
        // The nested aperture view inflates its own children in its own onFinishInflate during
        // this view's inflation, so it is ready here. It receives the whole CorrectionViewData but
        // reads only analysisAperture from it.
        findViewById<EyeExamAnalysisAperture>(R.id.extended_profile_eye_exam_expanded_correction_item_correction_analysis_aperture).render(
            correctionViewData
        )
        findViewById<ImageView>(R.id.extended_profile_eye_exam_expanded_correction_item_image_letter).setImageResource(
            correctionViewData.image
        )
        findViewById<TextView>(R.id.extended_profile_eye_exam_expanded_correction_item_correction_text_correction).text =
            correctionViewData.value
    }
}
