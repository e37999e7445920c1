/*
 * Fetches a VPS code from OptiApi for the given access token. Both the reply body and any error
 * are mapped to a VpsCodeResponse, so the Single carries failures as values.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toVpsCodeResponse
import cn.dravotro.opti.android.domain.contract.VpsContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.VpsCodeResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VpsProvider @Inject constructor(
    private val optiApi: OptiApi
) : VpsContract {
    override fun code(accessToken: AccessToken): Single<VpsCodeResponse> {
        return optiApi.vpsCode(accessToken.toAuthorization())
            .map { it.toVpsCodeResponse() }
            .onErrorReturn { it.toVpsCodeResponse() }
    }
}
