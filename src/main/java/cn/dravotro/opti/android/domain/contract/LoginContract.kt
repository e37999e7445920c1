/*
 * Declares the login flow as RxJava sources: starting login with a phone number, verifying with a
 * VerificationConfig, and reading or saving a LoginConfig. None of these calls take an
 * AccessToken.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.LoginConfig
import cn.dravotro.opti.android.domain.model.LoginResponse
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.VerificationConfig
import cn.dravotro.opti.android.domain.model.VerificationResponse

import io.reactivex.Completable
import io.reactivex.Single

interface LoginContract {
    fun login(phoneNumber: PhoneNumber): Single<LoginResponse>
    fun verify(verificationConfig: VerificationConfig): Single<VerificationResponse>
    fun getLoginConfig(): Single<LoginConfig>
    fun saveLoginConfig(loginConfig: LoginConfig): Completable
}
