/*
 * Holds eye data for a user's left and right eye together.
 */
package cn.dravotro.opti.android.domain.model

data class UserEyeInfo(
    val left: EyeInfo,
    val right: EyeInfo
)
