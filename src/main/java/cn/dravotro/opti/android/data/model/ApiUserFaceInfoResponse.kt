/*
 * Holds face analysis fields, where only faceTypeImage may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiUserFaceInfoResponse(
    val faceType: String,
    val faceTypeImage: String?,
    val gender: String,
    val eliminatedPercentage: Int,
    val similarFace: String
)
