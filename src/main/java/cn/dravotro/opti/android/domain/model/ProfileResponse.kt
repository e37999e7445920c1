/*
 * A profile fetch ends either with an expired token or with the loaded user profile.
 */
package cn.dravotro.opti.android.domain.model

sealed class ProfileResponse {

    object ExpiredToken : ProfileResponse()

    data class Success(val userProfile: UserProfile) : ProfileResponse()
}
