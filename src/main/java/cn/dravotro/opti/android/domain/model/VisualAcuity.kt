/*
 * Acuity readings for the left eye, the right eye and both eyes together, parcelable, with a
 * default.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VisualAcuity(
    val left: Acuity,
    val right: Acuity,
    val both: Acuity
) : Parcelable {

    companion object {
        /**
         * Every reading sets both of its values to AcuityUnit.DEFAULT.
         */
        val DEFAULT = VisualAcuity(
            Acuity(AcuityUnit.DEFAULT, AcuityUnit.DEFAULT),
            Acuity(AcuityUnit.DEFAULT, AcuityUnit.DEFAULT),
            Acuity(AcuityUnit.DEFAULT, AcuityUnit.DEFAULT)
        )
    }
}
