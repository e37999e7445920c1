/*
 * Groups one exam's date, optometrist, acuity and two refraction sets, all nullable; refractions
 * and prescriptions share the ApiRefractionData type.
 */
package cn.dravotro.opti.android.data.model

data class ApiExamResults(
    val date: String?,
    val optometristName: String?,
    val visualAcuity: ApiVisualAcuity?,
    val refractionsData: ApiRefractionData?,
    val prescriptionsData: ApiRefractionData?
)
