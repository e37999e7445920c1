/*
 * Holds the same four fields with the same nullability as ApiUserActionRequest.
 */
package cn.dravotro.opti.android.data.model

data class ApiUserActionResponse(
    val actionKey: String,
    val userId: String,
    val frameId: String?,
    val materialSetId: String?
)
