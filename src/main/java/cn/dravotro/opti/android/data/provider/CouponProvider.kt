/*
 * Forwards coupon operations from CouponContract to OptiApi. Each network call turns the access
 * token into an authorization value, passes fields from its config and maps the reply to a domain
 * response. onErrorReturn turns any failure into that same response type, so callers check the
 * value instead of handling onError. Only the coupon intro makes no request.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toApiApplyCouponToOrderRequest
import cn.dravotro.opti.android.data.mapper.toApiRedeemCouponCodeRequest
import cn.dravotro.opti.android.data.mapper.toApplyCouponResponse
import cn.dravotro.opti.android.data.mapper.toAuthorization
import cn.dravotro.opti.android.data.mapper.toCouponsResponse
import cn.dravotro.opti.android.data.mapper.toOrderCouponsResponse
import cn.dravotro.opti.android.data.mapper.toRedeemCouponResponse
import cn.dravotro.opti.android.data.mapper.toRemoveCouponResponse
import cn.dravotro.opti.android.domain.contract.CouponContract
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
import cn.dravotro.opti.android.ui.common.BuildConfiguration

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the two injected collaborators and no other state, so one shared instance can serve
 * every caller in any order.
 */
@Singleton
class CouponProvider
@Inject
constructor(
	private val api : OptiApi,
	private val buildConfiguration : BuildConfiguration
)
	: CouponContract
{
	companion object
	{
		// Relative path that getCouponIntro appends to the base URL; it has no leading slash.
		private const val COUPON_INTRO_URL : String = "public/coupon/intro"
	}
	
	// Status and end date from the config go straight into the query; a failed call emits a
	// failure CouponsResponse built by the mapper instead of an error.
	override fun getCoupons(accessToken : AccessToken, getCouponsConfig : GetCouponsConfig) : Single<CouponsResponse> =
		api.coupons(accessToken.toAuthorization(), getCouponsConfig.status, getCouponsConfig.endDate)
			.map { it.toCouponsResponse() }
			.onErrorReturn { error -> error.toCouponsResponse() }
	
	// Returns an already completed Single without any network call; base URL and path are joined
	// as they are, so if the base URL ends in a slash the result is that URL followed by
	// public/coupon/intro, and no slash is added here.
	override fun getCouponIntro() : Single<CouponIntroResponse> =
		Single.just(CouponIntroResponse.Success("${buildConfiguration.baseUrl()}${COUPON_INTRO_URL}"))
	
	override fun getOrderCoupons(accessToken : AccessToken, getOrderCouponsConfig : GetOrderCouponsConfig) : Single<OrderCouponsResponse> =
		api.orderCoupons(accessToken.toAuthorization(), getOrderCouponsConfig.orderId)
			.map { it.toOrderCouponsResponse() }
			.onErrorReturn { error -> error.toOrderCouponsResponse() }
	
	// The whole config is mapped into the request body, where the other calls pass single fields.
	override fun redeemCouponCode(accessToken : AccessToken, redeemCouponCodeConfig : RedeemCouponCodeConfig) : Single<RedeemCouponResponse> =
		api.redeemCoupon(accessToken.toAuthorization(), redeemCouponCodeConfig.toApiRedeemCouponCodeRequest())
			.map { it.toRedeemCouponResponse() }
			.onErrorReturn { error -> error.toRedeemCouponResponse() }
	
	// orderId is passed on its own, and the same config is also mapped into the request body.
	override fun applyCouponToOrder(accessToken : AccessToken, applyCouponToOrderConfig : ApplyCouponToOrderConfig) : Single<ApplyCouponResponse> =
		api.applyCouponToOrder(accessToken.toAuthorization(), applyCouponToOrderConfig.orderId, applyCouponToOrderConfig.toApiApplyCouponToOrderRequest())
			.map { it.toApplyCouponResponse() }
			.onErrorReturn { error -> error.toApplyCouponResponse() }
	
	// Passes discountId before orderId; errors come back as a failure RemoveCouponResponse.
	override fun removeCouponFromOrder(accessToken : AccessToken, removeCouponFromOrderConfig : RemoveCouponFromOrderConfig) : Single<RemoveCouponResponse> =
		api.removeCouponFromOrder(accessToken.toAuthorization(), removeCouponFromOrderConfig.discountId, removeCouponFromOrderConfig.orderId)
			.map { it.toRemoveCouponResponse() }
			.onErrorReturn { error -> error.toRemoveCouponResponse() }
}
