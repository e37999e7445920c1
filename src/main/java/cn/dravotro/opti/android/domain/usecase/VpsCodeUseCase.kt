/*
 * Requests a code from VpsContract with the stored account's access token. The request is chained
 * with flatMap, so it starts only after the stored account is emitted, and an error from either
 * step ends the Single.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.VpsContract
import cn.dravotro.opti.android.domain.model.VpsCodeResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VpsCodeUseCase @Inject constructor(private val accountContract: AccountContract,
                                         private val vpsContract: VpsContract) {
    fun vpsCode(): Single<VpsCodeResponse> {
        return accountContract.getStoredAccount()
                .flatMap { currentUser ->
                    vpsContract.code(currentUser.accessToken)
                }
    }
}
