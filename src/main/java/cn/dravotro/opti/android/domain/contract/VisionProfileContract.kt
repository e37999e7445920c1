/*
 * Declares how the domain asks for the basic or the extended vision profile for an access token,
 * each as one asynchronous Single result.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfileResponse
import cn.dravotro.opti.android.domain.model.VisionProfileResponse

import io.reactivex.Single

interface VisionProfileContract {

    fun getVisionProfile(accessToken: AccessToken): Single<VisionProfileResponse>

    fun getExtendedVisualProfile(accessToken: AccessToken): Single<ExtendedVisionProfileResponse>
}
