/*
 * Exam results paired with a recommended lens, parcelable through @Parcelize.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VisionProfile(
    val examResults: ExamResults,
    val recommendedLens: Lens
) : Parcelable
