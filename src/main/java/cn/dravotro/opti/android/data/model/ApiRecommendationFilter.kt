/*
 * Describes one recommendation filter by its type, header, filter string and list of options.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendationFilter(
    val type: String,
    val header: String,
    val filter: String,
    val options: List<ApiFilterOption>,
)
