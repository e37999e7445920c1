/*
 * Groups optional refraction data for each eye with an optional acuity value for both eyes.
 */
package cn.dravotro.opti.android.data.model

data class ApiRefractionData(
    val left: ApiRefractionEye?,
    val right: ApiRefractionEye?,
    val bothVisualAcuity: ApiAcuityUnit?,
)
