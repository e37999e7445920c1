/*
 * Implements the vision profile contract over the network API. Each call turns the access token
 * into an authorization value, requests the profile and maps the reply into a domain response. A
 * failure is also converted into a response of the same type, so the returned Single emits a value
 * instead of ending with an error.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toExtendedVisionProfileResponse
import cn.dravotro.opti.android.data.mapper.toVisionProfileResponse
import cn.dravotro.opti.android.domain.contract.VisionProfileContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfileResponse
import cn.dravotro.opti.android.domain.model.VisionProfileResponse

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VisionProfileProvider @Inject constructor(
        private val api: OptiApi
): VisionProfileContract {

    /**
     * The Throwable is passed to a toVisionProfileResponse overload, which turns the error signal
     * into an ordinary emitted response.
     */
    override fun getVisionProfile(accessToken: AccessToken): Single<VisionProfileResponse> {
        return api.visionProfile(accessToken.toAuthorization())
                .map { it.toVisionProfileResponse() }
                .onErrorReturn { it.toVisionProfileResponse()}
    }

    /**
     * This works like getVisionProfile, using the extended endpoint and mapper for both outcomes.
     */
    override fun getExtendedVisualProfile(accessToken: AccessToken): Single<ExtendedVisionProfileResponse> {
        return api.visionProfileExtended(accessToken.toAuthorization())
                .map { it.toExtendedVisionProfileResponse() }
                .onErrorReturn { it.toExtendedVisionProfileResponse() }
    }
}
