/*
 * Every ApiUserActionResponse maps to Success whatever it contains. A Throwable becomes
 * ExpiredToken when unauthorized and is rethrown otherwise.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiUserActionResponse
import cn.dravotro.opti.android.domain.model.UserActionResponse

fun ApiUserActionResponse.toUserActionResponse(): UserActionResponse {
    return UserActionResponse.Success
}

fun Throwable.toUserActionResponse(): UserActionResponse {
    return if (isHttpUnauthorized()) UserActionResponse.ExpiredToken else throw this
}
