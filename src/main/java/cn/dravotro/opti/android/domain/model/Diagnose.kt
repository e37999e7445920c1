/*
 * Plain value of id, name, description and icon strings.
 */
package cn.dravotro.opti.android.domain.model

data class Diagnose(
    val id: String,
    val name: String,
    val description: String,
    val icon: String
)
