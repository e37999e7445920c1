/*
 * Carries a recommendation count, held as a String rather than a number.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendationCountResponse(
    val count: String,
)
