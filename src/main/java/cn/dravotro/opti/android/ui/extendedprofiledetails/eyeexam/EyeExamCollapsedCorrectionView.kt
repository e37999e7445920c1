/*
 * Shows the collapsed summary for one eye: a title, value text and image for the no-correction
 * result, and the same three for the best-correction result. The values come from
 * AutoRefractionEyeViewData and go into children inflated after the view's own XML inflation.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.AutoRefractionEyeViewData

class EyeExamCollapsedCorrectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this
     * CoordinatorLayout, which is where render's findViewById calls look.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_eye_exam_collapsed_correction,
            this,
            true
        )
    }

    /**
     * Each call overwrites all six child views, so none of them keeps a value from previously
     * rendered eye data.
     */
    fun render(autoRefractionData: AutoRefractionEyeViewData) {
        val noCorrection = autoRefractionData.noCorrection
        findViewById<TextView>(R.id.extended_profile_eye_exam_label_no_correction).text =
            noCorrection.title
        findViewById<TextView>(R.id.extended_profile_eye_exam_correction_text_no_correction).text =
            noCorrection.value
        findViewById<ImageView>(R.id.extended_profile_eye_exam_image_no_correction).setImageResource(
            noCorrection.image
        )

        // These are the same three assignments as above, fed from bestCorrection instead of
        // noCorrection.
        val bestCorrection = autoRefractionData.bestCorrection
        findViewById<TextView>(R.id.extended_profile_eye_exam_label_best_correction).text =
            bestCorrection.title
        findViewById<TextView>(R.id.extended_profile_eye_exam_correction_text_best_correction).text =
            bestCorrection.value
        findViewById<ImageView>(R.id.extended_profile_eye_exam_image_best_correction).setImageResource(
            bestCorrection.image
        )
    }
}
