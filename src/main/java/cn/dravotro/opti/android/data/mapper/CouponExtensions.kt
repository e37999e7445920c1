/*
 * Converts coupon payloads from the server into domain coupon models and response wrappers. It
 * also builds the request bodies for redeeming a code and for applying a coupon to an order. Each
 * success payload is mapped item by item through toCoupon or toOrderCoupon, which share the
 * private parse helpers at the bottom, so both coupon shapes normalise prices, enums and dates the
 * same way. The matching Throwable mappers turn a failure into a typed response only for the
 * checks they test and rethrow everything else, so callers must still handle exceptions from these
 * calls.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiApplyCouponToOrderRequest
import cn.dravotro.opti.android.data.model.ApiCoupon
import cn.dravotro.opti.android.data.model.ApiCouponsResponse
import cn.dravotro.opti.android.data.model.ApiOrderCoupon
import cn.dravotro.opti.android.data.model.ApiOrderCouponsResponse
import cn.dravotro.opti.android.data.model.ApiRedeemCouponCodeRequest
import cn.dravotro.opti.android.domain.model.ApplyCouponResponse
import cn.dravotro.opti.android.domain.model.ApplyCouponToOrderConfig
import cn.dravotro.opti.android.domain.model.Coupon
import cn.dravotro.opti.android.domain.model.CouponDisableReason
import cn.dravotro.opti.android.domain.model.CouponStatus
import cn.dravotro.opti.android.domain.model.CouponsResponse
import cn.dravotro.opti.android.domain.model.MembershipLevel
import cn.dravotro.opti.android.domain.model.OrderCoupon
import cn.dravotro.opti.android.domain.model.OrderCouponsResponse
import cn.dravotro.opti.android.domain.model.Price
import cn.dravotro.opti.android.domain.model.ProductType
import cn.dravotro.opti.android.domain.model.RedeemCouponCodeConfig
import cn.dravotro.opti.android.domain.model.RedeemCouponResponse
import cn.dravotro.opti.android.domain.model.RemoveCouponResponse
import cn.dravotro.opti.android.domain.model.UserType
import cn.dravotro.opti.android.util.fromServerFormatToDateTime

/**
 * An empty items list yields Success with an empty coupon list, not a separate empty state.
 */
fun ApiCouponsResponse.toCouponsResponse(): CouponsResponse =
    CouponsResponse.Success(
        coupons = items.map { it.toCoupon() }
    )

/**
 * Amounts become Price values in the fixed currency, enum-like strings fall back to DEFAULT when
 * absent or unrecognised, and both date strings go through fromServerFormatToDateTime; id, name,
 * percentage and shareableCouponId are copied unchanged.
 */
fun ApiCoupon.toCoupon(): Coupon =
    Coupon(
        id = id,
        discountId = discountId,
        name = name,
        discountAmount = parsePrice(discountAmount),
        discountPercentage = discountPercentage,
        discountMinAmount = parseDiscountMinAmount(discountMinAmount),
        userType = parseUserType(userType),
        membershipLevel = parseMembershipLevel(membershipLevel),
        productType = parseProductType(productType),
        startDate = startDate.fromServerFormatToDateTime(),
        endDate = endDate.fromServerFormatToDateTime(),
        status = parseCouponStatus(status),
        transferrable = transferable,
        disabledReason = parseCouponDisableReason(disabledReason),
        shareableCouponId = shareableCouponId
    )

/**
 * Only a throwable matching isHttpUnauthorized maps to ExpiredToken; any other throwable,
 * including other HTTP failures, is rethrown from this function.
 */
fun Throwable.toCouponsResponse(): CouponsResponse =
    when {
        isHttpUnauthorized() -> CouponsResponse.ExpiredToken
        else -> throw this
    }

fun ApiCoupon.toRedeemCouponResponse(): RedeemCouponResponse =
    RedeemCouponResponse.Success(
        coupon = this.toCoupon()
    )

fun Throwable.toRedeemCouponResponse(): RedeemCouponResponse =
    when {
        isHttpUnauthorized() -> RedeemCouponResponse.ExpiredToken
        // Checked after the unauthorized test, so a throwable matching both checks still yields
        // ExpiredToken.
        isHttpNotAcceptable() -> RedeemCouponResponse.NoContent
        else -> throw this
    }

fun RedeemCouponCodeConfig.toApiRedeemCouponCodeRequest(): ApiRedeemCouponCodeRequest =
    ApiRedeemCouponCodeRequest(
        code = couponCode
    )

fun ApplyCouponToOrderConfig.toApiApplyCouponToOrderRequest(): ApiApplyCouponToOrderRequest =
    ApiApplyCouponToOrderRequest(
        couponId = couponId
    )

/**
 * The same toOrderCoupon mapping also backs the list and remove responses below, so all three
 * carry identically shaped order coupons.
 */
fun ApiOrderCouponsResponse.toApplyCouponResponse(): ApplyCouponResponse =
    ApplyCouponResponse.Success(
        orderCoupons = items.map { it.toOrderCoupon() }
    )

fun Throwable.toApplyCouponResponse(): ApplyCouponResponse =
    when {
        isHttpUnauthorized() -> ApplyCouponResponse.ExpiredToken
        isHttpNotAcceptable() -> ApplyCouponResponse.CouponExistButNotApplied
        else -> throw this
    }

fun ApiOrderCouponsResponse.toOrderCouponsResponse(): OrderCouponsResponse =
    OrderCouponsResponse.Success(
        orderCoupons = items.map { it.toOrderCoupon() }
    )

fun Throwable.toOrderCouponsResponse(): OrderCouponsResponse =
    when {
        isHttpUnauthorized() -> OrderCouponsResponse.ExpiredToken
        else -> throw this
    }

fun ApiOrderCouponsResponse.toRemoveCouponResponse(): RemoveCouponResponse =
    RemoveCouponResponse.Success(
        orderCoupons = items.map { it.toOrderCoupon() }
    )

fun Throwable.toRemoveCouponResponse(): RemoveCouponResponse =
    when {
        isHttpUnauthorized() -> RemoveCouponResponse.ExpiredToken
        // The same isHttpNotAcceptable check means CouponExistButNotApplied when applying but
        // CouponNotFound when removing, so the meaning depends on which mapper the caller uses.
        isHttpNotAcceptable() -> RemoveCouponResponse.CouponNotFound
        else -> throw this
    }

/**
 * Uses the same parse helpers as toCoupon, so each shared field normalises identically, and it
 * additionally copies appliedToOrder.
 */
fun ApiOrderCoupon.toOrderCoupon(): OrderCoupon =
    OrderCoupon(
        id = id,
        discountId = discountId,
        name = name,
        discountAmount = parsePrice(discountAmount),
        discountMinAmount = parseDiscountMinAmount(discountMinAmount),
        discountPercentage = discountPercentage,
        userType = parseUserType(userType),
        membershipLevel = parseMembershipLevel(membershipLevel),
        productType = parseProductType(productType),
        startDate = startDate.fromServerFormatToDateTime(),
        endDate = endDate.fromServerFormatToDateTime(),
        status = parseCouponStatus(status),
        transferrable = transferable,
        appliedToOrder = appliedToOrder,
        disabledReason = parseCouponDisableReason(disabledReason)
    )

/**
 * A null amount stays null instead of becoming zero; for example 12.5 becomes Price(amount = 12.5,
 * currencyCode = "¥") with no conversion or rounding.
 */
private fun parsePrice(price: Double?): Price? =
    price?.let { Price(amount = it, currencyCode = "¥") }

private fun parseDiscountMinAmount(price: Double?): Price? =
    price?.let { Price(amount = it, currencyCode = "¥") }

/**
 * Upper-cases the raw value before Enum.valueOf, so matching against constant names ignores case.
 * A null value takes the elvis branch, and an unknown name makes valueOf throw
 * IllegalArgumentException; both end at DEFAULT, so no unexpected server string makes the mapping
 * fail.
 */
private fun parseUserType(userType: String?): UserType =
    try {
        userType?.uppercase()?.let { UserType.valueOf(it) } ?: UserType.DEFAULT
    } catch (throwable: IllegalArgumentException) {
        UserType.DEFAULT
    }

private fun parseMembershipLevel(membershipLevel: String?): MembershipLevel =
    try {
        membershipLevel?.uppercase()?.let { MembershipLevel.valueOf(it) } ?: MembershipLevel.DEFAULT
    } catch (throwable: IllegalArgumentException) {
        MembershipLevel.DEFAULT
    }

private fun parseProductType(productType: String?): ProductType =
    try {
        productType?.uppercase()?.let { ProductType.valueOf(it) } ?: ProductType.DEFAULT
    } catch (throwable: IllegalArgumentException) {
        ProductType.DEFAULT
    }

/**
 * Follows the same pattern as parseUserType, so a status string missing from CouponStatus silently
 * becomes DEFAULT.
 */
private fun parseCouponStatus(status: String?): CouponStatus =
    try {
        status?.uppercase()?.let { CouponStatus.valueOf(it) } ?: CouponStatus.DEFAULT
    } catch (throwable: IllegalArgumentException) {
        CouponStatus.DEFAULT
    }

private fun parseCouponDisableReason(disabledReason: String?): CouponDisableReason =
    try {
        disabledReason?.uppercase()?.let { CouponDisableReason.valueOf(it) } ?: CouponDisableReason.DEFAULT
    } catch (throwable: IllegalArgumentException) {
        CouponDisableReason.DEFAULT
    }
