/*
 * Loads the user's vision profile, plain or extended, by first reading the stored account and then
 * passing its access token to the vision-profile contract.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.VisionProfileContract
import cn.dravotro.opti.android.domain.model.ExtendedVisionProfileResponse
import cn.dravotro.opti.android.domain.model.VisionProfileResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val visionProfileContract: VisionProfileContract
) {

    /**
     * The profile request runs only after the stored-account Single succeeds; if reading the
     * account fails, that error goes straight to the subscriber.
     */
    fun visionProfile(): Single<VisionProfileResponse> =
        accountContract.getStoredAccount()
            .flatMap { visionProfileContract.getVisionProfile(it.accessToken) }

    fun extendedVisionProfile(): Single<ExtendedVisionProfileResponse> =
        accountContract.getStoredAccount()
            .flatMap { visionProfileContract.getExtendedVisualProfile(it.accessToken) }
}
