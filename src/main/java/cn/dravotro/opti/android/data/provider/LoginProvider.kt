/*
 * Sends login and verification requests to the API and keeps a LoginConfig as JSON in multiprocess
 * shared preferences. Network calls map both results and errors to domain responses.
 * saveLoginConfig and getLoginConfig use the same preference key, so a saved config is what later
 * reads deserialize. Both storage methods are deferred and do nothing until subscribed.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toApiLoginRequest
import cn.dravotro.opti.android.data.mapper.toApiVerificationRequest
import cn.dravotro.opti.android.data.mapper.toLoginResponse
import cn.dravotro.opti.android.data.mapper.toVerificationResponse
import cn.dravotro.opti.android.domain.contract.LoginContract
import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerificationResponse
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginProvider @Inject constructor(
    private val optiApi: OptiApi,
    private val sharedPreferencesUtil: MultiprocessSharedPreferences,
    private val gson: Gson
) : LoginContract {

    /**
     * The phone number is passed to the success mapper as well, while the error mapper gets only
     * the throwable.
     */
    override fun login(phoneNumber: PhoneNumber): Single<LoginResponse> = optiApi
        .login(phoneNumber.toApiLoginRequest())
        .map { it.toLoginResponse(phoneNumber) }
        .onErrorReturn { it.toLoginResponse() }

    override fun verify(verificationConfig: VerificationConfig): Single<VerificationResponse> =
        optiApi.verify(verificationConfig.toApiVerificationRequest())
            .map { it.toVerificationResponse() }
            .onErrorReturn { it.toVerificationResponse() }

    /**
     * Runs on subscription and gives LoginConfig.EMPTY in three cases: nothing is stored, Gson
     * returns null, or reading or parsing throws (for example malformed JSON), which
     * onErrorReturnItem catches.
     */
    override fun getLoginConfig(): Single<LoginConfig> = Single.fromCallable {
        val loginDataJsonString: String =
            sharedPreferencesUtil.getString(LOGIN_DATA_KEY, "")
        // This check skips Gson for the default empty string returned when no config has been
        // saved.
        if (loginDataJsonString.isEmpty()) {
            LoginConfig.EMPTY
        } else {
            gson.fromJson(loginDataJsonString, LoginConfig::class.java) ?: LoginConfig.EMPTY
        }
    }.onErrorReturnItem(LoginConfig.EMPTY)

    /**
     * Serializes the whole config with the same Gson instance that getLoginConfig uses to read it
     * back. Nothing is written until the Completable is subscribed.
     */
    override fun saveLoginConfig(loginConfig: LoginConfig): Completable =
        Completable.fromCallable {
            sharedPreferencesUtil.putString(
                LOGIN_DATA_KEY,
                gson.toJson(loginConfig)
            )
        }

    companion object {
        private const val LOGIN_DATA_KEY = "cn.dravotro.opti.android.LOGIN_DATA_KEY"
    }
}
