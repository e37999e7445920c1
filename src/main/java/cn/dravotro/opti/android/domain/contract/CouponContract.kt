/*
 * Declares coupon operations as RxJava Singles: redeeming a code, listing the user's coupons or
 * those usable on an order, applying or removing a coupon on an order, and fetching introductory
 * coupon content. Each call except the intro takes an AccessToken and a dedicated config object.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.AccessToken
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

import io.reactivex.Single

interface CouponContract {
    fun redeemCouponCode(accessToken: AccessToken, redeemCouponCodeConfig: RedeemCouponCodeConfig): Single<RedeemCouponResponse>
    fun getCoupons(accessToken: AccessToken, getCouponsConfig: GetCouponsConfig): Single<CouponsResponse>
    /**
     * Order-scoped listing uses its own config and response types, separate from getCoupons.
     */
    fun getOrderCoupons(accessToken: AccessToken, getOrderCouponsConfig: GetOrderCouponsConfig): Single<OrderCouponsResponse>
    fun applyCouponToOrder(accessToken: AccessToken, applyCouponToOrderConfig: ApplyCouponToOrderConfig): Single<ApplyCouponResponse>
    fun removeCouponFromOrder(accessToken: AccessToken, removeCouponFromOrderConfig: RemoveCouponFromOrderConfig): Single<RemoveCouponResponse>
    /**
     * Takes no arguments, not even an AccessToken.
     */
    fun getCouponIntro(): Single<CouponIntroResponse>
}
