/*
 * Three verification outcomes: success carries the logged-in user, while both failures carry no
 * data.
 */
package cn.dravotro.opti.android.domain.model

sealed class VerificationResponse {
    data class Success(val loginUser: LoginUser) : VerificationResponse()

    object WrongVerificationCode : VerificationResponse()

    object ExpiredToken : VerificationResponse()
}
