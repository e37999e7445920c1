/*
 * Either wraps an extended vision profile or signals an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class ExtendedVisionProfileResponse {
    data class Success(val visionProfile: ExtendedVisionProfile) : ExtendedVisionProfileResponse()
    object ExpiredToken : ExtendedVisionProfileResponse()
}
