/*
 * Result of a Unity asset request: an expired token, or success carrying a frame id.
 */
package cn.dravotro.opti.android.domain.model

sealed class UnityAssetResponse {

    object ExpiredToken : UnityAssetResponse()

    data class Success(
        val frameId: String,
    ) : UnityAssetResponse()
}
