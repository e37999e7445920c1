/*
 * Parcelable prescription with an optional recommended lens, the other lenses and exam info.
 * DEFAULT has no recommended lens, an empty list and ExamInfo.DEFAULT.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendationPrescription(
    val recommendedLens: Lens?,
    val otherLenses: List<Lens>,
    val examInfo: ExamInfo,
) : Parcelable {
    companion object {
        val DEFAULT: RecommendationPrescription =
            RecommendationPrescription(null, emptyList(), ExamInfo.DEFAULT)
    }
}
