/*
 * Turns a domain vision profile into view data for an extended profile screen: an avatar, a
 * welcome line, three summary sections and the detail data behind each tab. The section order of
 * eye exam, prescription and lenses is repeated in toSectionList, getTabsTitles,
 * toSectionsDetails, toSectionPosition and toSection, so the same index means the same section in
 * each. Missing data is found by comparing values with the DEFAULT instances, and it shows as a
 * blank subtitle, a "-" value or a visible empty view. Prescription rows are delegated to
 * VisionProfileMapper, lens rows to LensMapper, and all text comes from the injected Resources.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources
import android.view.View

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.AutoRefractionData
import cn.dravotro.opti.android.domain.model.AutoRefractionEye
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfile
import cn.dravotro.opti.android.domain.model.EyeExam
import cn.dravotro.opti.android.domain.model.Gender
import cn.dravotro.opti.android.domain.model.Lens
import cn.dravotro.opti.android.domain.model.Lenses
import cn.dravotro.opti.android.domain.model.Prescription
import cn.dravotro.opti.android.domain.model.RefractionData
import cn.dravotro.opti.android.domain.model.VisionProfileUser
import cn.dravotro.opti.android.domain.model.WaveFront
import cn.dravotro.opti.android.ui.common.recyclerview.BaseListItem
import cn.dravotro.opti.android.ui.model.AutoRefractionEyeViewData
import cn.dravotro.opti.android.ui.model.AutoRefractionViewData
import cn.dravotro.opti.android.ui.model.CorrectionViewData
import cn.dravotro.opti.android.ui.model.ExtendedProfileDetailsViewData
import cn.dravotro.opti.android.ui.model.ExtendedProfileSectionViewData
import cn.dravotro.opti.android.ui.model.ExtendedProfileSections
import cn.dravotro.opti.android.ui.model.EyeExamViewData
import cn.dravotro.opti.android.ui.model.LensesViewData
import cn.dravotro.opti.android.ui.model.PrescriptionViewData

import javax.inject.Inject

class ExtendedVisionProfileMapper @Inject constructor(
    private val visionProfileMapper: VisionProfileMapper,
    private val lensMapper: LensMapper,
    private val resources: Resources
) {

    /**
     * The when covers every Gender value, so adding a new value stops compilation until it gets an
     * avatar here.
     */
    fun toUserAvatar(user: VisionProfileUser): Int = when (user.gender) {
        Gender.MALE -> R.drawable.ic_branding_avatar_male
        Gender.FEMALE -> R.drawable.ic_branding_avatar_female
        Gender.UNKNOWN -> R.drawable.ic_branding_avatar_non_gender
    }

    /**
     * The user's name is passed as the format argument of the welcome string.
     */
    fun toWelcomeText(user: VisionProfileUser): String = resources.getString(R.string.extended_profile_label_welcome, user.name)

    /**
     * List order must match toSectionPosition, since index 0 is the eye exam, 1 the prescription
     * and 2 the lenses.
     */
    fun toSectionList(profile: ExtendedVisionProfile): List<ExtendedProfileSectionViewData> {
        return mutableListOf(
            toEyeExamSection(profile.eyeExam),
            toPrescriptionSection(profile.prescription),
            toLensesSection(profile.lenses)
        )
    }

    /**
     * The subtitle stays blank when the whole exam equals EyeExam.DEFAULT, so an empty profile
     * shows no date text.
     */
    fun toEyeExamSection(eyeExam: EyeExam) = ExtendedProfileSectionViewData(
        id = ExtendedProfileSections.EYE_EXAM.toId(),
        section = ExtendedProfileSections.EYE_EXAM,
        image = R.drawable.ic_eye_exam,
        title = resources.getString(R.string.extended_profile_label_eye_exam),
        subtitle = if (eyeExam == EyeExam.DEFAULT) {
            ""
        } else {
            // toFormattedDate yields "" when the date equals the default date, so a non-default
            // exam that still has the default date fills the template with an empty date.
            resources.getString(
                R.string.extended_profile_text_eye_exam,
                eyeExam.date.toFormattedDate(EyeExam.DEFAULT.date)
            )
        }
    )

    /**
     * The rule is the same as for the eye exam, but it is keyed on Prescription.DEFAULT and its
     * expiration date.
     */
    fun toPrescriptionSection(prescription: Prescription) = ExtendedProfileSectionViewData(
        id = ExtendedProfileSections.PRESCRIPTION.toId(),
        section = ExtendedProfileSections.PRESCRIPTION,
        image = R.drawable.ic_prescriptions,
        title = resources.getString(R.string.extended_profile_label_prescriptions),
        subtitle = if (prescription == Prescription.DEFAULT) {
            ""
        } else {
            // The expiration date is blanked the same way when it still equals the default
            // expiration date.
            resources.getString(
                R.string.extended_profile_text_prescriptions,
                prescription.expirationDate.toFormattedDate(Prescription.DEFAULT.expirationDate)
            )
        }
    )

    /**
     * Inside with, this is the number of lens options (default lenses); zero gives an empty description instead of
     * a plural string.
     */
    fun toLensesSection(lenses: Lenses) = with(lenses.defaultLenses.size) {
        ExtendedProfileSectionViewData(
            id = ExtendedProfileSections.LENSES.toId(),
            section = ExtendedProfileSections.LENSES,
            image = R.drawable.ic_lenses,
            title = resources.getString(R.string.extended_profile_label_lenses),
            subtitle = if (this == 0) {
                ""
            } else {
                // The count both picks the plural form and fills the number, so with 3 options the
                // plural form for 3 is chosen and 3 is put into the text.
                resources.getQuantityString(
                    R.plurals.extended_profile_text_lenses,
                    this,
                    this
                )
            }
        )
    }

    /**
     * These are resource ids, not resolved strings, and they follow the same section order as the
     * positions.
     */
    fun getTabsTitles(): List<Int> = listOf(
        R.string.extended_profile_label_eye_exam,
        R.string.extended_profile_label_prescriptions,
        R.string.extended_profile_label_lenses
    )

    /**
     * The fixed order lets each list index line up with toSection and the tab titles.
     */
    fun toSectionsDetails(detailsViewData: ExtendedProfileDetailsViewData): List<BaseListItem> = listOf(
        detailsViewData.eyeExam,
        detailsViewData.prescription,
        detailsViewData.lenses
    )

    /**
     * This is the inverse of toSection, and the two must be changed together.
     */
    fun toSectionPosition(section: ExtendedProfileSections): Int = when (section) {
        ExtendedProfileSections.EYE_EXAM -> 0
        ExtendedProfileSections.PRESCRIPTION -> 1
        ExtendedProfileSections.LENSES -> 2
    }

    /**
     * Any position outside 0..2, for example 3 or -1, throws instead of falling back to a section.
     */
    fun toSection(position: Int): ExtendedProfileSections = when (position) {
        0 -> ExtendedProfileSections.EYE_EXAM
        1 -> ExtendedProfileSections.PRESCRIPTION
        2 -> ExtendedProfileSections.LENSES
        else -> throw IllegalArgumentException("Unexpected section position")
    }

    /**
     * The prescription detail also takes the eye exam's refraction data, so both sets of values
     * appear in one tab.
     */
    fun toProfileDetailsViewData(
        section: ExtendedProfileSections,
        profile: ExtendedVisionProfile
    ) = ExtendedProfileDetailsViewData(
        section = section,
        eyeExam = toViewData(profile.eyeExam),
        prescription = toPrescriptionViewData(
            profile.prescription,
            profile.eyeExam.refractionData
        ),
        lenses = toLensesViewData(profile.lenses)
    )

    /**
     * The empty view is VISIBLE only when the exam equals EyeExam.DEFAULT, and the auto-refraction
     * data is mapped in either case.
     */
    fun toViewData(eyeExam: EyeExam): EyeExamViewData = EyeExamViewData(
        id = ExtendedProfileSections.EYE_EXAM.toId(),
        emptyVisibility = if (eyeExam == EyeExam.DEFAULT) View.VISIBLE else View.GONE,
        keyMessage = eyeExam.keyMessage,
        autoRefractionData = toViewData(eyeExam.autoRefractionData)
    )

    /**
     * Each eye is mapped on its own through the AutoRefractionEye overload.
     */
    fun toViewData(data: AutoRefractionData): AutoRefractionViewData = AutoRefractionViewData(
        left = toViewData(data.left),
        right = toViewData(data.right)
    )

    /**
     * The wavefront title and the aperture badge are computed once and shared by both correction
     * rows.
     */
    fun toViewData(eye: AutoRefractionEye): AutoRefractionEyeViewData {
        val title = toTitle(eye.waveFront)
        val badge = eye.analysisAperture.toUiRepresentation()
        // The value becomes "-" when noCorrection equals the default eye's value; otherwise, for
        // example, -0.75 shows as "-0.75".
        val noCorrectionData = CorrectionViewData(
            title = resources.getString(R.string.extended_profile_eye_exam_correction_label_no_correction),
            value = eye.noCorrection.toUiRepresentation(AutoRefractionEye.DEFAULT.noCorrection),
            image = R.drawable.ic_letter_no_correction,
            waveFront = title,
            analysisAperture = badge
        )

        // The loaCorrection value is shown under the best-correction label, using the same "-"
        // rule against the default eye.
        val bestCorrectionData = CorrectionViewData(
            title = resources.getString(R.string.extended_profile_eye_exam_correction_label_best_correction),
            value = eye.loaCorrection.toUiRepresentation(AutoRefractionEye.DEFAULT.loaCorrection),
            image = R.drawable.ic_letter_correction,
            waveFront = title,
            analysisAperture = badge
        )
        // The no-correction row comes first and the best-correction row second.
        return AutoRefractionEyeViewData(noCorrectionData, bestCorrectionData)
    }

    /**
     * UNKNOWN gives an empty title, so no wavefront label is shown.
     */
    fun toTitle(waveFront: WaveFront): String = when (waveFront) {
        WaveFront.OCULAR -> resources.getString(R.string.extended_profile_details_label_wave_front)
        WaveFront.UNKNOWN -> ""
    }

    /**
     * The prescription's own data and the exam's refraction data both go through the same
     * VisionProfileMapper overload.
     */
    fun toPrescriptionViewData(
        prescription: Prescription,
        refractionData: RefractionData
    ) = PrescriptionViewData(
        id = ExtendedProfileSections.PRESCRIPTION.toId(),
        emptyVisibility = if (prescription == Prescription.DEFAULT) View.VISIBLE else View.GONE,
        keyMessage = prescription.keyMessage,
        prescriptionData = visionProfileMapper.toPrescriptionViewData(prescription.prescriptionData),
        refractionData = visionProfileMapper.toPrescriptionViewData(refractionData)
    )

    /**
     * Only the first option is shown; an empty options list falls back to Lens.DEFAULT instead of
     * failing. The view is VISIBLE only when there are no options. Lenses keeps no key message.
     */
    fun toLensesViewData(lenses: Lenses) = LensesViewData(
        id = ExtendedProfileSections.LENSES.toId(),
        emptyVisibility = if (lenses.defaultLenses.isEmpty()) View.VISIBLE else View.GONE,
        selectedLens = lensMapper.toRecommendedLensViewData(lenses.defaultLenses.firstOrNull() ?: Lens.DEFAULT)!!,
        keyMessage = ""
    )
}
