/*
 * Builds WeChat mini-app page paths from a WeChatConfig. Each path is a fixed page path, followed
 * by "?" and a query string when there are parameters. Values are appended directly with no
 * encoding.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.WeChatConfig
import cn.dravotro.opti.android.domain.model.WeChatResponse

private const val WECHAT_MINI_APP_PATH_PAGE_LINK_PASS_THROUGH = "pages/deep-link/index"

private const val WECHAT_MINI_APP_PATH_CUSTOMER_SERVICE = "pages/customerService/customerService"
private const val WECHAT_MINI_APP_PATH_RESERVATION = "pages/reservation/reservation"
private const val WECHAT_MINI_APP_PATH_COUPON_TRANSFER = "pages/coupon/show"

private const val SEPARATOR = "?"

fun WeChatConfig.toCustomerService(): String {
    return with(StringBuilder()) {
        append(WECHAT_MINI_APP_PATH_CUSTOMER_SERVICE)
        // Adds the phoneNumber query only when phoneNumber is non-null. Otherwise the bare
        // customer-service path is returned.
        phoneNumber
            ?.also {append(SEPARATOR).append("phoneNumber=").append(phoneNumber.number)}
        toString()
    }
}

fun WeChatConfig.toReservation(): String {
    return with(StringBuilder()) {
        append(WECHAT_MINI_APP_PATH_RESERVATION)
        // Both userId and token are appended only when token is non-empty. An empty token gives
        // the bare reservation path.
        if (token.isNotEmpty()) {
            append(SEPARATOR).append("userId=").append(userId).append("&token=").append(token)
        }
        toString()
    }
}

/**
 * The id query is always appended, so the result always has the form "pages/coupon/show?id="
 * followed by shareableCouponId.
 */
fun WeChatConfig.toCouponTransfer(): String {
    return with(StringBuilder()) {
        append(WECHAT_MINI_APP_PATH_COUPON_TRANSFER).append(SEPARATOR).append("id=")
            .append(shareableCouponId)
        toString()
    }
}

/**
 * Places the receiver string after "?" on the pass-through page, so "abc" becomes
 * "pages/deep-link/index?abc".
 */
fun String.toWeChatPage(): String = "$WECHAT_MINI_APP_PATH_PAGE_LINK_PASS_THROUGH$SEPARATOR$this"

/**
 * Unlike the other mappers, every Throwable maps to WeChatNavigateError, unauthorized errors
 * included, and nothing is rethrown.
 */
fun Throwable.toWeChatResponse(): WeChatResponse {
    return WeChatResponse.WeChatNavigateError
}
