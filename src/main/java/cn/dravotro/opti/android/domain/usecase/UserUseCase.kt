/*
 * Runs login, verification, profile and logout flows across LoginContract, AccountContract and
 * AnalyticsContract. The expected order starts with requestVerificationCode, which persists a
 * LoginConfig holding the server's requestId. verifyPhoneNumber then verifies the code, fetches
 * the profile with the new token, stores the user, clears the requestId and sets the analytics
 * user id. Later calls read the stored account to obtain the access token. Wrong codes and expired
 * tokens come back as response values, and analytics is updated only after storage completes.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.data.mapper.toCurrentUser
import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.AnalyticsContract
import cn.dravotro.opti.android.domain.contract.LoginContract
import cn.dravotro.opti.android.domain.model.CurrentUser
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.UpdateProfileConfig
import cn.dravotro.opti.android.domain.model.UpdateProfileResponse
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerificationResponse
import cn.dravotro.opti.android.domain.model.VerifyResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserUseCase @Inject constructor(private val loginContract: LoginContract,
                                      private val accountContract: AccountContract,
                                      private val analyticsContract: AnalyticsContract) {

    fun getCurrentUser(): Single<CurrentUser> {
        return accountContract.getStoredAccount()
    }

    /**
     * Depends on a stored account, so it is usable only after a successful verifyPhoneNumber has
     * stored user data.
     */
    fun getUserProfile(): Single<ProfileResponse> {
        return accountContract.getStoredAccount()
                .flatMap {
                    accountContract.getUserProfile(it.accessToken)
                }
    }

    fun getLoginConfig(): Single<LoginConfig> {
        return loginContract.getLoginConfig()
    }

    /**
     * On Success, the requestId is saved together with the phone number before the response is
     * emitted. Any other response passes through without saving anything.
     */
    fun requestVerificationCode(phoneNumber: PhoneNumber): Single<LoginResponse> {
        return loginContract.login(phoneNumber)
                .flatMap {
                    // toSingleDefault(it) re-emits the original Success once the save completes.
                    // If the save fails, the error replaces the response.
                    when (it) {
                        is LoginResponse.Success -> loginContract.saveLoginConfig(
                                LoginConfig(
                                        requestId = it.config.requestId,
                                        phoneNumber = phoneNumber)
                        ).toSingleDefault(it)
                        else -> Single.just(it)
                    }
                }
    }

    /**
     * Only Success continues to the profile fetch and storage. The other two cases map one-to-one
     * onto VerifyResponse values without touching storage.
     */
    fun verifyPhoneNumber(verificationConfig: VerificationConfig): Single<VerifyResponse> {
        return loginContract.verify(verificationConfig)
                .flatMap {
                    when (it) {
                        is VerificationResponse.Success -> fetchUserProfileAndStoreUserData(verificationConfig, it)
                        is VerificationResponse.WrongVerificationCode -> Single.just(VerifyResponse.WrongVerificationCode)
                        is VerificationResponse.ExpiredToken -> Single.just(VerifyResponse.ExpiredToken)
                    }
                }
    }

    /**
     * Uses the token from the verification response rather than the stored account, because no
     * account has been stored yet at this point.
     */
    private fun fetchUserProfileAndStoreUserData(verificationConfig: VerificationConfig,
                                                 verificationResponse: VerificationResponse.Success): Single<VerifyResponse> {
        return accountContract.getUserProfile(verificationResponse.loginUser.accessToken)
                .flatMap {
                    when (it) {
                        is ProfileResponse.Success -> {
                            // Combines the fetched profile with the freshly issued token to form
                            // the user that gets persisted.
                            val currentUser = it.userProfile.toCurrentUser(verificationResponse.loginUser.accessToken)
                            // concatWith runs the two writes in sequence. User data is stored
                            // first, then the login config is saved with requestId blanked and its
                            // other fields kept. If either write fails, the Single errors and no
                            // Success is emitted.
                            accountContract.storeUserData(currentUser)
                                    .concatWith(loginContract.saveLoginConfig(verificationConfig.loginConfig.copy(requestId = "")))
                                    .doOnComplete {
                                        // Fires only after both writes complete, so analytics
                                        // never receives a user id whose data failed to store.
                                        analyticsContract.setUserId(currentUser)
                                    }
                                    .toSingleDefault(VerifyResponse.Success(currentUser))
                        }
                        is ProfileResponse.ExpiredToken -> Single.just(VerifyResponse.ExpiredToken)
                    }
                }
    }

    /**
     * On success, the stored user is patched locally from the submitted config instead of being
     * re-fetched from the server.
     */
    fun uploadUserProfile(updateProfileConfig: UpdateProfileConfig): Single<UpdateProfileResponse> {
        return accountContract.getStoredAccount()
                .flatMap { currentUser ->
                    accountContract.uploadUserProfile(currentUser.accessToken, updateProfileConfig)
                            .flatMap {
                                when (it) {
                                    is UpdateProfileResponse.Success -> {
                                        // A null name is stored as an empty string; for example, a
                                        // config with name = null leaves name "" on the stored
                                        // user. areTermsAccepted and gender are copied as given.
                                        currentUser.copy(name = updateProfileConfig.name ?: "",
                                                areTermsAccepted = updateProfileConfig.areTermsAccepted,
                                                gender = updateProfileConfig.gender)
                                                .let { updatedUser ->
                                                    accountContract.storeUserData(updatedUser)
                                                            .doOnComplete {
                                                                // The analytics id is refreshed with the updated
                                                                // user only after it has been stored. The emitted
                                                                // value is the server's original Success.
                                                                analyticsContract.setUserId(updatedUser)
                                                            }
                                                            .toSingleDefault(it)
                                                }
                                    }
                                    is UpdateProfileResponse.ExpiredToken -> Single.just(it)
                                }
                            }
                }
    }

    /**
     * The analytics user id is cleared with null only when logout completes; on error it keeps the
     * previous user.
     */
    fun logout(): Completable {
        return accountContract.logout()
                .doOnComplete {
                    analyticsContract.setUserId(null)
                }
    }
}
