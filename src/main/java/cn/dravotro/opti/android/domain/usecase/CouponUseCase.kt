/*
 * Routes coupon operations through CouponContract. Most of them first load the stored account and
 * pass its access token together with a request config built from the arguments. getCouponIntro
 * skips the account and calls the contract directly. transferCoupon uses the stored account's user
 * id instead of its token, builds a WeChatConfig, converts it with toCouponTransfer and asks
 * WechatContract to launch a mini program. Unlike the other use cases, this class has no
 * @Singleton annotation.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.data.mapper.toCouponTransfer
import cn.dravotro.opti.android.domain.contract.AccountContract
import cn.dravotro.opti.android.domain.contract.CouponContract
import cn.dravotro.opti.android.domain.contract.WechatContract
import cn.dravotro.opti.android.domain.model.ApplyCouponResponse
import cn.dravotro.opti.android.domain.model.ApplyCouponToOrderConfig
import cn.dravotro.opti.android.domain.model.CouponIntroResponse
import cn.dravotro.opti.android.domain.model.CouponsResponse
import cn.dravotro.opti.android.domain.model.GetCouponsConfig
import cn.dravotro.opti.android.domain.model.GetOrderCouponsConfig
import cn.dravotro.opti.android.domain.model.OrderCouponsResponse
import cn.dravotro.opti.android.domain.model.RedeemCouponCodeConfig
import cn.dravotro.opti.android.domain.model.RedeemCouponResponse
import cn.dravotro.opti.android.domain.model.RemoveCouponFromOrderConfig
import cn.dravotro.opti.android.domain.model.RemoveCouponResponse
import cn.dravotro.opti.android.domain.model.WeChatConfig
import cn.dravotro.opti.android.domain.model.WeChatResponse

import io.reactivex.Single

import javax.inject.Inject

class CouponUseCase @Inject constructor(
    private val accountContract: AccountContract,
    private val couponContract: CouponContract,
    private val wechatContract: WechatContract
) {

    /**
     * The status list and date are wrapped unchanged in GetCouponsConfig, and callers that omit
     * date get the default value.
     */
    fun getCoupons(status: List<String>, date: String = ""): Single<CouponsResponse> =
        accountContract.getStoredAccount()
            .flatMap { couponContract.getCoupons(it.accessToken, GetCouponsConfig(status, date)) }

    fun getCouponIntro(): Single<CouponIntroResponse> = couponContract.getCouponIntro()

    fun getOrderCoupons(orderId: String): Single<OrderCouponsResponse> =
        accountContract.getStoredAccount()
            .flatMap { couponContract.getOrderCoupons(it.accessToken, GetOrderCouponsConfig(orderId)) }

    fun redeemCouponCode(couponCode: String): Single<RedeemCouponResponse> =
        accountContract.getStoredAccount()
            .flatMap { couponContract.redeemCouponCode(it.accessToken, RedeemCouponCodeConfig(couponCode)) }

    /**
     * Arguments go couponId first, then orderId, matching the ApplyCouponToOrderConfig
     * constructor. removeCouponFromOrder below takes a discountId rather than a couponId.
     */
    fun applyCouponToOrder(couponId: String, orderId: String): Single<ApplyCouponResponse> =
        accountContract.getStoredAccount()
            .flatMap { couponContract.applyCouponToOrder(it.accessToken, ApplyCouponToOrderConfig(couponId, orderId)) }

    fun removeCouponFromOrder(discountId: String, orderId: String): Single<RemoveCouponResponse> =
        accountContract.getStoredAccount()
            .flatMap { couponContract.removeCouponFromOrder(it.accessToken, RemoveCouponFromOrderConfig(discountId, orderId)) }

    /**
     * Named arguments keep userId and shareableCouponId from being swapped. The WeChat launch
     * happens only after the account lookup succeeds, and a lookup error ends the Single without
     * calling WechatContract.
     */
    fun transferCoupon(shareableCouponId: String): Single<WeChatResponse> =
        accountContract.getStoredAccount()
            .flatMap {
                wechatContract.launchMiniProgram(WeChatConfig(userId = it.userId, shareableCouponId = shareableCouponId).toCouponTransfer())
            }
}
