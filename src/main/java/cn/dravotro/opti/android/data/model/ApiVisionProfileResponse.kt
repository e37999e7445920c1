/*
 * Pairs nullable exam results with a nullable recommended lens.
 */
package cn.dravotro.opti.android.data.model

data class ApiVisionProfileResponse(
    val examResults: ApiExamResults?,
    val usersRecommendedLens: ApiLens?
)
