/*
 * The result of loading recommendations: either the loaded lists with header and rank mechanism,
 * or an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class RecommendationsResponse {
    data class Success(
        val headerUrl: String = "",
        val recommendations: List<Recommendation>,
        val featured: List<Recommendation> = emptyList(),
        val rankMechanism: RankMechanism = RankMechanism.DEFAULT
    ) : RecommendationsResponse()

    object ExpiredToken : RecommendationsResponse()
}
