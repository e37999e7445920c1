/*
 * Loads the signed-in user's eye info, vision status and face info. Every method first reads the
 * stored account from AccountContract and then passes its access token to the matching
 * MyVisionContract call inside flatMap. If the account lookup fails, the error reaches the
 * subscriber and no vision request is made.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.MyVisionContract
import cn.dravotro.opti.android.domain.model.UserEyeInfoResponse
import cn.dravotro.opti.android.domain.model.UserFaceInfoResponse
import cn.dravotro.opti.android.domain.model.UserVisionStatusResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyVisionUseCase @Inject constructor(
        private val accountContract: AccountContract,
        private val myVisionContract: MyVisionContract
) {
    fun getEyeUserInfo(): Single<UserEyeInfoResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            myVisionContract.getUserEyeInfo(user.accessToken)
        }
    }

    fun getEyeVisionStatus(): Single<UserVisionStatusResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            myVisionContract.getUserVisionStatus(user.accessToken)
        }
    }

    fun getUserFaceInfo(): Single<UserFaceInfoResponse> {
        return accountContract.getStoredAccount().flatMap { user ->
            myVisionContract.getUserFaceInfo(user.accessToken)
        }
    }
}
