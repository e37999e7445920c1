/*
 * Sends a tracked user action to OptiApi. The arguments are packed into an ApiUserActionRequest
 * and the reply body is mapped to a UserActionResponse. Errors are mapped to that same type
 * instead of being propagated.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toUserActionResponse
import cn.dravotro.opti.android.data.model.ApiUserActionRequest
import cn.dravotro.opti.android.domain.contract.UserActionContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UserActionResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserActionProvider @Inject constructor(
    private val api: OptiApi
) : UserActionContract {
    override fun track(
        accessToken: AccessToken,
        userId: String,
        actionKey: String,
        frameId: String?,
        materialSetId: String?
    ): Single<UserActionResponse> {
        return api.userAction(
            accessToken.toAuthorization(),
            ApiUserActionRequest(actionKey, userId, frameId, materialSetId)
        )
            .map { it.toUserActionResponse() }
            .onErrorReturn { it.toUserActionResponse() }
    }
}
