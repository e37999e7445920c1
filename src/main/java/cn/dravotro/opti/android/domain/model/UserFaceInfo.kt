/*
 * User face data: a shape type, an optional image for it, gender, a percentage and a similar face.
 */
package cn.dravotro.opti.android.domain.model

data class UserFaceInfo(
    val faceType: UserFaceType,
    val faceTypeImage: String?,
    val gender: Gender,
    val eliminatedPercentage: Int,
    val similarFace: String
)
