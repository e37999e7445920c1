/*
 * Holds two non-null Doubles, a waveFront string and an ApiAcuityUnit whose own parts may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiAutoRefractionEye(
    val noCorrection: Double,
    val loaCorrection: Double,
    val waveFront: String,
    val analysisAperture: ApiAcuityUnit,
)
