/*
 * Declares three token-authorised reads of the user's eye info, vision status and face info, each
 * a separate Single with its own response type, so callers combine them as needed.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UserEyeInfoResponse
import cn.dravotro.opti.android.domain.model.UserFaceInfoResponse
import cn.dravotro.opti.android.domain.model.UserVisionStatusResponse

import io.reactivex.Single

interface MyVisionContract {
    fun getUserEyeInfo(accessToken: AccessToken): Single<UserEyeInfoResponse>
    fun getUserVisionStatus(accessToken: AccessToken): Single<UserVisionStatusResponse>
    fun getUserFaceInfo(accessToken: AccessToken): Single<UserFaceInfoResponse>
}
