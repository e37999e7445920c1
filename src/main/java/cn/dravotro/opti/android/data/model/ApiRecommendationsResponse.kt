/*
 * Holds a required recommendation list plus an optional header URL, featured list and rank
 * mechanism.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendationsResponse(
    val headerUrl: String?,
    val recommendations: List<ApiRecommendation>,
    val featured: List<ApiRecommendation>?,
    val rankMechanism: String?,
)
