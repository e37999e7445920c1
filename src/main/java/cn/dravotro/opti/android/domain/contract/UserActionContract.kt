/*
 * Declares one token-authorised call recording an action by key for a user, optionally tied to a
 * frame or material set.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UserActionResponse

import io.reactivex.Single

interface UserActionContract {
    fun track(accessToken: AccessToken, userId: String, actionKey: String, frameId: String?, materialSetId: String?): Single<UserActionResponse>
}
