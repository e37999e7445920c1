/*
 * Immutable value holder carrying a list of ApiRecommendation frames alongside a list of
 * ApiFavorite id pairs.
 */
package cn.dravotro.opti.android.data.model

data class ApiFavoritesResponse(
    val frames: List<ApiRecommendation>,
    val favorites: List<ApiFavorite>
)
