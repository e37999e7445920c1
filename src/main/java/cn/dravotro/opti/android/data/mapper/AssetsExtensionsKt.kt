/*
 * Maps asset results: a fetched string becomes Success, an unauthorized error becomes
 * ExpiredToken, and other errors are rethrown.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.UnityAssetResponse

fun String.toUnityAssetResponse(): UnityAssetResponse = UnityAssetResponse.Success(this)

fun Throwable.toUnityAssetResponse(): UnityAssetResponse {
    return when {
        isHttpUnauthorized() -> UnityAssetResponse.ExpiredToken
        else -> throw this
    }
}
