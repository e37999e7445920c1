/*
 * Wraps a user's access token; DEFAULT is a shared preset instance.
 */
package cn.dravotro.opti.android.domain.model

data class LoginUser(val accessToken: AccessToken) {
    companion object {
        val DEFAULT = LoginUser(AccessToken(""))
    }
}
