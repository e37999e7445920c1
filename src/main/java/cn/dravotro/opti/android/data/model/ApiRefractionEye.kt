/*
 * One eye's refraction readings; every field is nullable, so any reading may be missing.
 */
package cn.dravotro.opti.android.data.model

data class ApiRefractionEye(
    val sphere: ApiAcuityUnit?,
    val cylinder: ApiAcuityUnit?,
    val axis: ApiAcuityUnit?,
    val pupillaryDistance: ApiAcuityUnit?,
    val visualAcuity: ApiAcuityUnit?
)
