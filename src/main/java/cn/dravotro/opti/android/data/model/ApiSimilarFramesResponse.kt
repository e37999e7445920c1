/*
 * Wraps a non-null list of ApiRecommendation values, exposed as similarFrames.
 */
package cn.dravotro.opti.android.data.model

data class ApiSimilarFramesResponse(
    val similarFrames: List<ApiRecommendation>
)
