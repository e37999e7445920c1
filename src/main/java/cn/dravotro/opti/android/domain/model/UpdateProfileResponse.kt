/*
 * Outcome of a profile update: success or an expired token, with neither carrying data.
 */
package cn.dravotro.opti.android.domain.model

sealed class UpdateProfileResponse {

    object ExpiredToken : UpdateProfileResponse()

    object Success: UpdateProfileResponse()
}
