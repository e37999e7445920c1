/*
 * Declares one token-authorised request for a Vps code, returned as a Single.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.VpsCodeResponse

import io.reactivex.Single

interface VpsContract {
    fun code(accessToken: AccessToken): Single<VpsCodeResponse>
}
