/*
 * Immutable value holder for a required key and value pair with an optional icon string.
 */
package cn.dravotro.opti.android.data.model

data class ApiFilterOption(
    val key: String,
    val value: String,
    val icon: String?
)
