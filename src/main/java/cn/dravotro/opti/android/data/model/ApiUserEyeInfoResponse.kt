/*
 * Pairs left and right ApiEyeInfo values; neither side may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiUserEyeInfoResponse(
    val left: ApiEyeInfo,
    val right: ApiEyeInfo
)
