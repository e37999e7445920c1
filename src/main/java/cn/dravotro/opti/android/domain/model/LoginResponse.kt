/*
 * Login outcome: a config on success, or one of two dataless failures.
 */
package cn.dravotro.opti.android.domain.model

sealed class LoginResponse {
    data class Success(val config: LoginConfig) : LoginResponse()
    object TooManyRequests : LoginResponse()
    object InvalidPhoneNumber : LoginResponse()
}
