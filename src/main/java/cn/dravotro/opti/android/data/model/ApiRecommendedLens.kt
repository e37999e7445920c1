/*
 * Describes a recommended lens by an optional icon and a list of feature strings.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendedLens(
    val icon: String?,
    val features: List<String>,
)
