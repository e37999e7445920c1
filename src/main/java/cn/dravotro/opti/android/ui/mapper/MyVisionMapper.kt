/*
 * Builds the view data for a vision overview: per-eye details for the left and right eye with
 * localized titles, and a status summary of diagnoses, the optometrist and an optional recommended
 * lens. The injected Resources supplies every title. The private extension helpers copy fields one
 * to one, and the public methods combine them.
 */
package cn.dravotro.opti.android.ui.mapper

import android.content.res.Resources
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.domain.model.Diagnose
import cn.dravotro.opti.android.domain.model.EyeInfo
import cn.dravotro.opti.android.domain.model.Optometrist
import cn.dravotro.opti.android.domain.model.RecommendedLens
import cn.dravotro.opti.android.domain.model.UserEyeInfo
import cn.dravotro.opti.android.domain.model.UserVisionStatus
import cn.dravotro.opti.android.ui.model.DiagnoseViewData
import cn.dravotro.opti.android.ui.model.EyeInfoViewData
import cn.dravotro.opti.android.ui.model.OptometristViewData
import cn.dravotro.opti.android.ui.model.RecommendedLensFeatureViewData
import cn.dravotro.opti.android.ui.model.UserEyeInfoViewData
import cn.dravotro.opti.android.ui.model.UserVisionStatusViewData
import javax.inject.Inject

class MyVisionMapper @Inject constructor(
    private val resources: Resources
) {
    /**
     * Both eyes go through the same toEyeInfoViewData, so their field titles are identical; only
     * the four side titles differ. The constructor arguments are positional and must stay in
     * UserEyeInfoViewData's parameter order.
     */
    fun toUserEyeInfoViewData(userEyeInfo: UserEyeInfo) = run {
        val leftEyeInfo = toEyeInfoViewData(userEyeInfo.left)
        val rightEyeInfo = toEyeInfoViewData(userEyeInfo.right)
        val leftTitle = resources.getString(R.string.my_vision_eye_info_title_left)
        val rightTitle = resources.getString(R.string.my_vision_eye_info_title_right)
        val leftCorrectedTitle = resources.getString(R.string.my_vision_eye_info_title_left_corrected)
        val rightCorrectedTitle = resources.getString(R.string.my_vision_eye_info_title_right_corrected)
        UserEyeInfoViewData(leftEyeInfo, rightEyeInfo, leftTitle, rightTitle, leftCorrectedTitle, rightCorrectedTitle)
    }

    /**
     * A null recommendedLens stays null.
     */
    fun toUserVisionStatusViewData(visionStatus: UserVisionStatus, hasEyeExam: Boolean) = run {
        UserVisionStatusViewData(
            urgentDiagnoses = visionStatus.urgentDiagnoses.toDiagnosesList(),
            otherDiagnoses = visionStatus.otherDiagnoses.toDiagnosesList(),
            optometrist = visionStatus.optometrist.toOptometristViewData(),
            recommendedLens = visionStatus.recommendedLens.toOptometristViewData(),
            hasEyeExam = hasEyeExam
        )
    }

    /**
     * The arguments are positional, so reordering them would silently swap fields of the same
     * type. The four titles are the same for every eye, and astigmatism gets no title here.
     */
    private fun toEyeInfoViewData(eyeInfo: EyeInfo) = run {
        val acuity = eyeInfo.acuityImage
        val correctedAcuity = eyeInfo.correctedAcuityImage
        val myopia = eyeInfo.myopia
        val hyperopia = eyeInfo.hyperopia
        val presbyopia = eyeInfo.presbyopia
        val astigmatism = eyeInfo.astigmatism
        val myopiaTitle = resources.getString(R.string.my_vision_eye_info_myopia_hard_coded)
        val hyperopiaTitle = resources.getString(R.string.my_vision_eye_info_hyperopia_hard_coded)
        val presbyopiaTitle = resources.getString(R.string.my_vision_eye_info_presbyopia_hard_coded)
        val acuityTitle = resources.getString(R.string.my_vision_eye_info_acuity_hard_coded)
        EyeInfoViewData(acuity, correctedAcuity, myopia, hyperopia, presbyopia, astigmatism, myopiaTitle, hyperopiaTitle, presbyopiaTitle, acuityTitle)
    }

    private fun List<Diagnose>.toDiagnosesList(): List<DiagnoseViewData> {
        return this.map { it.toDiagnoseViewData() }
    }

    private fun Diagnose.toDiagnoseViewData() = run {
        DiagnoseViewData(id, name, description, icon)
    }

    private fun Optometrist.toOptometristViewData() = run {
        OptometristViewData(id, name, title, icon)
    }

    /**
     * Kotlin chooses between this and the Optometrist overload by receiver type. Only icon and
     * features are carried over.
     */
    private fun RecommendedLens?.toOptometristViewData() =
        this?.let { RecommendedLensFeatureViewData(it.icon, it.features) }
}
