package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Refraction data of the left and right eye plus the visual acuity of both eyes.
 */

@Parcelize
data class RefractionData(
    val left: RefractionEye,
    val right: RefractionEye,
    val bothVisualAcuity: AcuityUnit
) : Parcelable {
    companion object {
        /**
         * Fallback built from each part's DEFAULT. Equality is by value, so any instance with
         * these fields matches it.
         */
        val DEFAULT = RefractionData(RefractionEye.DEFAULT, RefractionEye.DEFAULT, AcuityUnit.DEFAULT)
    }
}
