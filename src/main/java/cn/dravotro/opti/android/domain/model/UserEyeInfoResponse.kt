/*
 * Result of an eye info request: an expired token, unavailable content, or success carrying both
 * eyes' data.
 */
package cn.dravotro.opti.android.domain.model

sealed class UserEyeInfoResponse {

    object ExpiredToken : UserEyeInfoResponse()
    object ContentUnavailable : UserEyeInfoResponse()

    data class Success(
        val userEyeInfo: UserEyeInfo
    ) : UserEyeInfoResponse()
}
