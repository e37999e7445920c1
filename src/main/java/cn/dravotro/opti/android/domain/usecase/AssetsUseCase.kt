/*
 * Fetches a frame's Unity asset with the stored account's access token, and delegates asset
 * cleanup, which needs no account.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.AssetsContract
import cn.dravotro.opti.android.domain.model.UnityAssetResponse

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssetsUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val assetsContract: AssetsContract
) {

    /**
     * The asset request runs only after the stored account emits. An error from the account lookup
     * ends the Single without calling AssetsContract.
     */
    fun unityAsset(frameId: String): Single<UnityAssetResponse> =
        accountContract.getStoredAccount()
            .flatMap { assetsContract.unityAsset(it.accessToken, frameId) }

    fun cleanupAssets(): Completable = assetsContract.cleanup()
}
