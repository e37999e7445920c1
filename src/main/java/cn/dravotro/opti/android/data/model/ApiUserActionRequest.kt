/*
 * Ties an action key to a user; frameId and materialSetId may be null.
 */
package cn.dravotro.opti.android.data.model

data class ApiUserActionRequest(
    val actionKey: String,
    val userId: String,
    val frameId: String?,
    val materialSetId: String?
)
