/*
 * Result of a face info request: an expired token, unavailable content, or success carrying the
 * face data.
 */
package cn.dravotro.opti.android.domain.model

sealed class UserFaceInfoResponse {

    object ExpiredToken : UserFaceInfoResponse()
    object ContentUnavailable: UserFaceInfoResponse()

    data class Success(
        val userFaceInfo: UserFaceInfo
    ) : UserFaceInfoResponse()
}
