/*
 * Maps a successful VPS response to Success carrying its code. Unauthorized errors become
 * ExpiredToken, and all others are rethrown.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiVpsCodeResponse
import cn.dravotro.opti.android.domain.model.VpsCodeResponse

fun ApiVpsCodeResponse.toVpsCodeResponse(): VpsCodeResponse {
    return VpsCodeResponse.Success(code)
}

fun Throwable.toVpsCodeResponse(): VpsCodeResponse {
    return if (isHttpUnauthorized()) VpsCodeResponse.ExpiredToken else throw this
}
