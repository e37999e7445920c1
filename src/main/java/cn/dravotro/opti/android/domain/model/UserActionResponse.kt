/*
 * Outcome of a user action: success or an expired token, with neither carrying data.
 */
package cn.dravotro.opti.android.domain.model

sealed class UserActionResponse {

    object ExpiredToken : UserActionResponse()

    object Success: UserActionResponse()
}
