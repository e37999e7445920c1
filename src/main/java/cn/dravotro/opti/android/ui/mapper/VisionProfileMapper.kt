/*
 * Turns domain vision records (acuity, exam results, refraction data) into display strings and
 * view models, with labels taken from Android string resources. Each public method builds one
 * view-data type. The refraction rows all go through toProfileDetailsLineViewData, which formats a
 * left/right pair and an optional combined value with toUiRepresentation. toPrescriptionViewData
 * reuses toExamViewData and only swaps in a pupillary-distance row. A value counts as unset when
 * it equals the matching domain DEFAULT, and an unset value renders as "-".
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.AcuityUnit
import cn.dravotro.opti.android.domain.model.ExamResults
import cn.dravotro.opti.android.domain.model.RefractionData
import cn.dravotro.opti.android.domain.model.VisualAcuity
import cn.dravotro.opti.android.ui.model.ExamViewData
import cn.dravotro.opti.android.ui.model.ProfileDetailsLineViewData
import cn.dravotro.opti.android.ui.model.ProfileDetailsOptometristViewData
import cn.dravotro.opti.android.ui.model.VisualAcuityViewData
import cn.dravotro.opti.android.util.toProfileDetailsFormat
import javax.inject.Inject

class VisionProfileMapper @Inject constructor(private val resources: Resources) {

    /**
     * This has the same shape as toSuggestedVisualAcuity but reads each reading's current value;
     * only the bothSource label tells the view which set it is showing.
     */
    fun toCurrentVisualAcuity(visualAcuity: VisualAcuity): VisualAcuityViewData =
        VisualAcuityViewData(
            bothValue = visualAcuity.both.current.toUiRepresentation(),
            bothSource = resources.getString(R.string.vision_profile_label_acuity_current),
            leftValue = visualAcuity.left.current.toUiRepresentation(),
            rightValue = visualAcuity.right.current.toUiRepresentation(),
        )

    fun toSuggestedVisualAcuity(visualAcuity: VisualAcuity): VisualAcuityViewData =
        VisualAcuityViewData(
            bothValue = visualAcuity.both.suggested.toUiRepresentation(),
            bothSource = resources.getString(R.string.vision_profile_label_acuity_suggested),
            leftValue = visualAcuity.left.suggested.toUiRepresentation(),
            rightValue = visualAcuity.right.suggested.toUiRepresentation(),
        )

    /**
     * The date and the name each fall back to DEFAULT_STRING when they equal the field of
     * ExamResults.DEFAULT. A blank record then shows "-" inside the formatted resource text
     * instead of a default date or name.
     */
    fun toOptometristData(examResults: ExamResults) = ProfileDetailsOptometristViewData(
        examDate = resources.getString(
            R.string.profile_detailes_text_exam_date,
            if (examResults.date != ExamResults.DEFAULT.date) examResults.date.toProfileDetailsFormat() else DEFAULT_STRING
        ),
        name = resources.getString(
            R.string.profile_details_text_optometrist,
            if (examResults.optometristName != ExamResults.DEFAULT.optometristName) examResults.optometristName else DEFAULT_STRING
        )
    )

    fun toExamViewData(refractionData: RefractionData): ExamViewData {
        val spheres = toProfileDetailsLineViewData(
            title = R.string.profile_details_label_sphere,
            leftUnit = refractionData.left.sphere,
            rightUnit = refractionData.right.sphere
        )
        val cylinders = toProfileDetailsLineViewData(
            title = R.string.profile_details_label_cylinder,
            leftUnit = refractionData.left.cylinder,
            rightUnit = refractionData.right.cylinder
        )
        val axes = toProfileDetailsLineViewData(
            title = R.string.profile_details_label_axial,
            leftUnit = refractionData.left.axis,
            rightUnit = refractionData.right.axis
        )
        // The addition row ignores refractionData: it always shows "0.00" for both eyes and "-" as
        // its subtitle.
        val addition = ProfileDetailsLineViewData(
            title = resources.getString(R.string.profile_details_label_add),
            both = "",
            left = "0.00",
            right = "0.00",
            subtitle = DEFAULT_STRING
        )
        // Only this row passes bothUnit, so only the acuity row's subtitle carries the combined
        // value. The other rows get "-" from AcuityUnit.DEFAULT.
        val visualAcuity = toProfileDetailsLineViewData(
            title = R.string.profile_details_label_va,
            leftUnit = refractionData.left.visualAcuity,
            rightUnit = refractionData.right.visualAcuity,
            bothUnit = refractionData.bothVisualAcuity
        )
        // Exam views hide the pupillary distance row; toPrescriptionViewData replaces both this
        // value and the flag.
        val pupillaryDistance = ProfileDetailsLineViewData.DEFAULT
        val showPupillaryDistance = false

        return ExamViewData(
            sphere = spheres,
            cylinder = cylinders,
            axial = axes,
            add = addition,
            va = visualAcuity,
            pd = pupillaryDistance,
            showPd = showPupillaryDistance
        )
    }

    fun toPrescriptionViewData(prescriptionData: RefractionData): ExamViewData {
        val refractionViewData = toExamViewData(prescriptionData)
        // Pupillary distance is nullable per eye. A null is mapped to AcuityUnit.DEFAULT, so that
        // eye renders as "-".
        val pupillaryDistance = toProfileDetailsLineViewData(
            title = R.string.profile_details_label_pd,
            leftUnit = prescriptionData.left.pupillaryDistance ?: AcuityUnit.DEFAULT,
            rightUnit = prescriptionData.right.pupillaryDistance ?: AcuityUnit.DEFAULT
        )
        // copy keeps every other row from toExamViewData, so a prescription differs from an exam
        // only in pd and in showPd being true.
        return refractionViewData.copy(pd = pupillaryDistance, showPd = true)
    }

    /**
     * The both field is always empty and the combined value goes into subtitle instead. With the
     * default bothUnit, the subtitle reads "-".
     */
    private fun toProfileDetailsLineViewData(
        @StringRes title: Int,
        leftUnit: AcuityUnit,
        rightUnit: AcuityUnit,
        bothUnit: AcuityUnit = AcuityUnit.DEFAULT
    ) = ProfileDetailsLineViewData(
        title = resources.getString(title),
        both = "",
        left = leftUnit.toUiRepresentation(),
        right = rightUnit.toUiRepresentation(),
        subtitle = bothUnit.toUiRepresentation()
    )

    companion object {
        // This placeholder is shown for unset dates and names. toUiRepresentation hard-codes the
        // same "-" on its own.
        private const val DEFAULT_STRING = "-"
    }
}

// Number followed by the trimmed unit, or "-" when the value is unset.
fun AcuityUnit.toUiRepresentation(): String =
    if (this != AcuityUnit.DEFAULT && number != AcuityUnit.DEFAULT.number) {
        "$number${unit.trim()}"
    } else {
        "-"
    }.trim()
