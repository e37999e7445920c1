/*
 * Models three outcomes of fetching frame details: success carrying the details, an expired token,
 * or a frame that was not found.
 */
package cn.dravotro.opti.android.domain.model

sealed class FrameDetailsResponse {
    data class Success(val frameDetails: FrameDetails) : FrameDetailsResponse()
    object ExpiredToken : FrameDetailsResponse()
    object FrameNotFound : FrameDetailsResponse()
}
