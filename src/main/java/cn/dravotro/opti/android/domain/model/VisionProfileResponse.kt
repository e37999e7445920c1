/*
 * Either wraps a vision profile or signals an expired token.
 */
package cn.dravotro.opti.android.domain.model

sealed class VisionProfileResponse {
    data class Success(val visionProfile: VisionProfile) : VisionProfileResponse()
    object ExpiredToken : VisionProfileResponse()
}
