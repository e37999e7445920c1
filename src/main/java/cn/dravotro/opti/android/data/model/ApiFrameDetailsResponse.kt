/*
 * Pairs one frame with its after-service entries, a list that may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiFrameDetailsResponse(
    val frame: ApiFrame,
    val afterServices: List<ApiAfterService>?
)
