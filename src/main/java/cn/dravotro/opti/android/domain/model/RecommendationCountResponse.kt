/*
 * Result of a count request: either a count held as text, or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class RecommendationCountResponse {
    data class Success(val count: String) : RecommendationCountResponse()
    object ExpiredToken : RecommendationCountResponse()
}
