/*
 * Holds one eye's refraction values as AcuityUnit fields, and @Parcelize generates the Parcelable
 * code so it can travel in Android bundles.
 */
package cn.dravotro.opti.android.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefractionEye(
    val sphere: AcuityUnit,
    val cylinder: AcuityUnit,
    val axis: AcuityUnit,
    val pupillaryDistance: AcuityUnit?,
    val visualAcuity: AcuityUnit
) : Parcelable {

    companion object {
        /**
         * Fallback instance with all five fields set to AcuityUnit.DEFAULT, including the nullable
         * pupillary distance.
         */
        val DEFAULT = RefractionEye(
            AcuityUnit.DEFAULT, AcuityUnit.DEFAULT, AcuityUnit.DEFAULT, AcuityUnit.DEFAULT,
            AcuityUnit.DEFAULT
        )
    }
}
