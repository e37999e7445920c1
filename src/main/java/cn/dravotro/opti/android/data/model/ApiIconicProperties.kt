/*
 * Describes one named lens property by its type, description and icon string.
 */
package cn.dravotro.opti.android.data.model

data class ApiIconicProperties(
    val type: String,
    val name: String,
    val description: String,
    val icon: String
)
