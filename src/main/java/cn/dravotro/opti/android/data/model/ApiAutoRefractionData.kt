/*
 * Holds optional readings for the left and right eyes, and either side may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiAutoRefractionData(
    val left: ApiAutoRefractionEye?,
    val right: ApiAutoRefractionEye?,
)
