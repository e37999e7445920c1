/*
 * Pairs an optional frame with its optional recommendation result; either may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendation(
    val frame: ApiFrame?,
    val result: ApiRecommendationResult?,
)
