/*
 * Holds exam date, key message, refraction and auto-refraction data, all nullable.
 */
package cn.dravotro.opti.android.data.model

data class ApiEyeExam(
    val date: String?,
    val keyMessage: String?,
    val refractionData: ApiRefractionData?,
    val autoRefractionData: ApiAutoRefractionData?
)
