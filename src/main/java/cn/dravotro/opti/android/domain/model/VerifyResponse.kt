/*
 * Represents a verification result: success with a user, wrong code, or expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class VerifyResponse {
    data class Success(val user: CurrentUser) : VerifyResponse()
    object WrongVerificationCode : VerifyResponse()
    object ExpiredToken : VerifyResponse()
}
