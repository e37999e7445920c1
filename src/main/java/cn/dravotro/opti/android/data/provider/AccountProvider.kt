/*
 * Persists the signed-in user as JSON in multiprocess shared preferences and forwards profile
 * reads and updates to the remote API, returning RxJava types throughout. Stored data and logout
 * share one preference key: storeUserData writes JSON, getStoredAccount reads it back, and logout
 * overwrites it with an empty string so later reads yield CurrentUser.DEFAULT. Errors from the API
 * calls are turned into response values by mappers, so those Singles emit a result instead of
 * failing.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toApiUpdateProfileRequest
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toProfileResponse
import cn.dravotro.opti.android.data.mapper.toUpdateProfileResponse
import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.model.AccessToken
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.UpdateProfileConfig
import cn.dravotro.opti.android.domain.model.UpdateProfileResponse
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountProvider @Inject constructor(
    private val api: OptiApi,
    private val sharedPreferencesUtil: MultiprocessSharedPreferences,
    private val gson: Gson
) : AccountContract {

    /**
     * fromCallable defers the write, so nothing is stored until the returned Completable is
     * subscribed.
     */
    override fun storeUserData(currentUser: CurrentUser) = Completable.fromCallable {
        sharedPreferencesUtil.putString(USER_DATA_KEY, gson.toJson(currentUser))
    }

    override fun getStoredAccount(): Single<CurrentUser> {
        return Single.fromCallable {
            val userData = sharedPreferencesUtil.getString(USER_DATA_KEY, "")
            // The elvis covers a null from Gson, and onErrorReturnItem turns a parse exception
            // into DEFAULT, so callers never see an error here.
            when {
                // An empty string is both the missing-key default and what logout writes, so both
                // cases give DEFAULT without parsing.
                userData.isEmpty() -> CurrentUser.DEFAULT
                else -> gson.fromJson(userData, CurrentUser::class.java) ?: CurrentUser.DEFAULT
            }
        }.onErrorReturnItem(CurrentUser.DEFAULT)
    }

    /**
     * The API returns a Completable; toSingle emits Success on completion, and any error is mapped
     * by toUpdateProfileResponse instead of being propagated.
     */
    override fun uploadUserProfile(accessToken: AccessToken, updateProfileConfig: UpdateProfileConfig): Single<UpdateProfileResponse> =
        api.updateProfile(accessToken.toAuthorization(), updateProfileConfig.toApiUpdateProfileRequest())
            .toSingle<UpdateProfileResponse> { UpdateProfileResponse.Success }
            .onErrorReturn { it.toUpdateProfileResponse() }

    /**
     * Both the body and any error go through toProfileResponse overloads, so subscribers always
     * receive a ProfileResponse.
     */
    override fun getUserProfile(accessToken: AccessToken): Single<ProfileResponse> =
        api.profile(accessToken.toAuthorization())
            .map { it.toProfileResponse() }
            .onErrorReturn { it.toProfileResponse() }

    /**
     * The key is overwritten rather than removed, and getStoredAccount treats the empty value as
     * no account.
     */
    override fun logout() = Completable.fromCallable {
        sharedPreferencesUtil.putString(USER_DATA_KEY, "")
    }

    companion object {
        private const val USER_DATA_KEY = "cn.dravotro.opti.android.USER_DATA_KEY"
    }
}
