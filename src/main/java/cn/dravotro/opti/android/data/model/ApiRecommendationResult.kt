/*
 * Holds a recommendation's score, match percentage, rank and fit, each of which may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendationResult(
    val score: Double?,
    val matchPercentage: Double?,
    val rank: Int?,
    val fit: String?,
)
