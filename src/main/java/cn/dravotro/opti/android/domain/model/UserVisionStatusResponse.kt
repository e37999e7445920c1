/*
 * Models two outcomes: a status payload, or an expired token carrying no data.
 */
package cn.dravotro.opti.android.domain.model

sealed class UserVisionStatusResponse {
    data class Success(val userVisionStatus: UserVisionStatus) : UserVisionStatusResponse()
    object ExpiredToken : UserVisionStatusResponse()
}
