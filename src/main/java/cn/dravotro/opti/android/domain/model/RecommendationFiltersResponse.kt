/*
 * Result of loading filters: sort options and filter groups arrive together on success, or an
 * expired token with no data.
 */
package cn.dravotro.opti.android.domain.model

sealed class RecommendationFiltersResponse {
    data class Success(
        val sortOptions: List<RecommendationSortOption>,
        val recommendationFilters: List<RecommendationFilter>
    ) : RecommendationFiltersResponse()

    object ExpiredToken : RecommendationFiltersResponse()
}
