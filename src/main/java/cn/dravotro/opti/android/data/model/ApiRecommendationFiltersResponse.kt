/*
 * Bundles the available sort options with the available recommendation filters.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendationFiltersResponse(
    val sortKeys: List<ApiRecommendationSortOption>,
    val filters: List<ApiRecommendationFilter>,
)
