/*
 * Expanded panel for one eye, holding two EyeExamExpandedCorrectionItemView children from an
 * inflated layout. Render hands the no-correction result to one child and the best-correction
 * result to the other.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails.eyeexam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.coordinatorlayout.widget.CoordinatorLayout

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.model.AutoRefractionEyeViewData

class EyeExamExpandedCorrectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_extended_profile_eye_exam_expanded_correction,
            this,
            true
        )
    }

    /**
     * Both children are looked up on every call rather than cached, so the inflated layout must
     * contain them under these ids.
     */
    fun render(autoRefractionData: AutoRefractionEyeViewData) {
        findViewById<EyeExamExpandedCorrectionItemView>(R.id.extended_profile_eye_exam_expanded_no_correction).render(
            autoRefractionData.noCorrection
        )
        findViewById<EyeExamExpandedCorrectionItemView>(R.id.extended_profile_eye_exam_expanded_best_correction).render(
            autoRefractionData.bestCorrection
        )
    }
}
