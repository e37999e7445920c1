/*
 * Saves a bundled QR image to storage and opens WeChat mini programs through WechatContract, using
 * launch configs built by mapper extensions. The launch methods read the stored account first. The
 * customer-service path then fetches the profile with that account's access token. Each next step
 * is chained with flatMap, so it begins only after the previous Single emits. An expired token
 * reaches callers as a WeChatResponse.ExpiredToken value rather than as an error.
 */
package cn.dravotro.opti.android.domain.usecase

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toCustomerService
import cn.dravotro.opti.android.data.mapper.toReservation
import cn.dravotro.opti.android.data.mapper.toWeChatPage
import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.WechatContract
import cn.dravotro.opti.android.domain.model.PhoneNumber
import cn.dravotro.opti.android.domain.model.ProfileResponse
import cn.dravotro.opti.android.domain.model.WeChatConfig
import cn.dravotro.opti.android.domain.model.WeChatResponse
import cn.dravotro.opti.android.util.FileUtil
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TouchPointUseCase @Inject constructor(private val resources: Resources,
                                            private val fileUtil: FileUtil,
                                            private val wechatContract: WechatContract,
                                            private val accountContract: AccountContract) {
    fun saveQrCodeImage(): Single<String> {
        // The resource lookup and cast run when this method is called, not on subscription. A
        // missing resource or a drawable that is not a BitmapDrawable throws directly from this
        // call instead of arriving as onError.
        val bitmapDrawable = resources.getDrawable(R.drawable.qr_code_touch_point, null) as BitmapDrawable
        val bitmap = bitmapDrawable.bitmap
        // The image is written on subscription, and an exception from saveImage is delivered as
        // onError.
        return Single.fromCallable { fileUtil.saveImage(bitmap, "OPTIZE_QR_CODE") }
    }

    fun launchWeChatMiniTouchPoint(): Single<WeChatResponse> {
        return accountContract.getStoredAccount()
                .flatMap { currentUser ->
                    accountContract.getUserProfile(currentUser.accessToken).flatMap {
                        // Only the profile's phone number goes into the customer-service config.
                        // An expired token becomes a successful emission of
                        // WeChatResponse.ExpiredToken, so callers must check the value rather than
                        // rely on onError.
                        when (it) {
                            is ProfileResponse.Success ->
                                wechatContract.launchMiniProgram(
                                        WeChatConfig(phoneNumber = PhoneNumber(it.userProfile.phoneNumber)).toCustomerService())
                            is ProfileResponse.ExpiredToken ->
                                Single.just(WeChatResponse.ExpiredToken)
                        }
                    }
                }
    }

    /**
     * Unlike the customer-service path, this skips the profile fetch. It passes the stored userId
     * and the raw token string (accessToken.value) straight into the reservation config.
     */
    fun launchWeChatMiniReservation(): Single<WeChatResponse> {
        return accountContract.getStoredAccount()
                .flatMap { currentUser ->
                    wechatContract.launchMiniProgram(
                            WeChatConfig(
                                    userId = currentUser.userId,
                                    token = currentUser.accessToken.value
                            ).toReservation())
                }
    }

    /**
     * Needs no account. The caller's parameter string is mapped directly into the page config.
     */
    fun launchWeChatPage(passParameters: String): Single<WeChatResponse> {
        return wechatContract.launchMiniProgram(passParameters.toWeChatPage())
    }
}
