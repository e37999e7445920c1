/*
 * Immutable value holder: name is required, while id, description and icon may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiDiagnose(
    val id: String?,
    val name: String,
    val description: String?,
    val icon: String?
)
