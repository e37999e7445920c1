/*
 * Declares account operations as RxJava sources: reading and saving the locally held user,
 * fetching and uploading the profile with an access token, and logging out.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.UpdateProfileConfig
import cn.dravotro.opti.android.domain.model.UpdateProfileResponse

import io.reactivex.Completable
import io.reactivex.Single

interface AccountContract {
    fun getStoredAccount(): Single<CurrentUser>
    fun storeUserData(currentUser: CurrentUser): Completable
    /**
     * Profile reads and writes need an AccessToken, which the caller supplies.
     */
    fun getUserProfile(accessToken: AccessToken): Single<ProfileResponse>
    fun uploadUserProfile(accessToken: AccessToken, updateProfileConfig: UpdateProfileConfig): Single<UpdateProfileResponse>
    fun logout(): Completable
}
