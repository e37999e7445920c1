/*
 * Holds an icon string and the feature strings for one lens.
 */
package cn.dravotro.opti.android.domain.model

data class RecommendedLens(
    val icon: String,
    val features: List<String>
)
