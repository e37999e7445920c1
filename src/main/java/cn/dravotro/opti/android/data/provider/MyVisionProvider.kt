/*
 * Fetches the signed-in user's eye information, face information and vision status through
 * OptiApi, sending the access token as an authorization value with each request. Each method maps
 * the API Single into a domain response, and onErrorReturn maps any failure into that same
 * response type, so callers get a value instead of an error signal.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toUserEyeInfoResponse
import cn.dravotro.opti.android.data.mapper.toUserFaceInfoResponse
import cn.dravotro.opti.android.data.mapper.toUserVisionStatusResponse
import cn.dravotro.opti.android.domain.contract.MyVisionContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.UserEyeInfoResponse
import cn.dravotro.opti.android.domain.model.UserFaceInfoResponse
import cn.dravotro.opti.android.domain.model.UserVisionStatusResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyVisionProvider @Inject constructor(private val api: OptiApi) : MyVisionContract {
    override fun getUserEyeInfo(accessToken: AccessToken): Single<UserEyeInfoResponse> {
        // Both the success payload and the Throwable go through a toUserEyeInfoResponse overload,
        // so a failed request still arrives downstream as an ordinary UserEyeInfoResponse.
        return api.userEyeInfo(accessToken.toAuthorization())
            .map { it.toUserEyeInfoResponse() }
            .onErrorReturn { it.toUserEyeInfoResponse() }
    }

    override fun getUserFaceInfo(accessToken: AccessToken): Single<UserFaceInfoResponse> {
        return api.userFaceInfo(accessToken.toAuthorization())
            .map { it.toUserFaceInfoResponse() }
            .onErrorReturn { it.toUserFaceInfoResponse() }
    }

    override fun getUserVisionStatus(accessToken: AccessToken): Single<UserVisionStatusResponse> {
        return api.userVisionStatus(accessToken.toAuthorization())
            .map { it.toUserVisionStatusResponse() }
            .onErrorReturn { it.toUserVisionStatusResponse() }
    }
}
