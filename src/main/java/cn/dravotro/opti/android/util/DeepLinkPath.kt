/*
 * Maps deep-link path strings to DeepLinkPath values and turns a path plus its raw query into a
 * DeepLinkDestination. toDataMap parses the query into key/value pairs, from which the detail and
 * redeem destinations take their id or coupon code. A null result means the path lacked data it
 * needs, or was UNKNOWN.
 */
package cn.dravotro.opti.android.util

import com.google.common.base.Splitter

enum class DeepLinkPath(val value: String) {
    FRAME_DETAIL("/frame-detail"),
    LENS_DETAIL("/lens-detail"),
    THEME_DETAIL("/theme-detail"),
    HOME_RECOMMENDATION("/home-recommendation"),
    MY_VISION("/my-vision"),
    VISION_QUIZ("/vision-quiz"),
    WECHAT_CUSTOMER_SERVICE("/wechat-customer-service"),
    COUPON("/coupon"),
    REDEEM_COUPON("/coupon-redeem"),
    WECHAT_PAGE("/wechat-page"),
    /**
     * Unlike every other entry, its value is not a "/"-prefixed path.
     */
    UNKNOWN("UNKNOWN");

    companion object {
        val DEFAULT = UNKNOWN

        /**
         * These keys match the literals "id" and "coupon-code" read in toDeepLinkDestination.
         */
        const val DEEPLINK_QUERY_PARAMETER_ID = "id"
        const val DEEPLINK_QUERY_PARAMETER_COUPON_CODE = "coupon-code"
    }
}

fun DeepLinkPath.toDeepLinkDestination(query: String?): DeepLinkDestination? {
    return when (this) {
        DeepLinkPath.FRAME_DETAIL -> {
            // Example: query "id=7" gives FrameDetail("7"); a missing or empty id, or a null
            // query, gives null.
            val id = query?.toDataMap()?.get("id")
            id?.let { DeepLinkDestination.FrameDetail(it) }
        }
        DeepLinkPath.LENS_DETAIL -> {
            val id = query?.toDataMap()?.get("id")
            id?.let { DeepLinkDestination.LensDetail(it) }
        }
        DeepLinkPath.THEME_DETAIL -> {
            val id = query?.toDataMap()?.get("id")
            id?.let { DeepLinkDestination.ThemeDetail(it) }
        }
        DeepLinkPath.HOME_RECOMMENDATION -> {
            DeepLinkDestination.HomeRecommendation
        }
        DeepLinkPath.MY_VISION -> {
            DeepLinkDestination.MyVision
        }
        DeepLinkPath.VISION_QUIZ -> {
            DeepLinkDestination.VisionQuiz
        }
        DeepLinkPath.WECHAT_CUSTOMER_SERVICE -> {
            DeepLinkDestination.WeChatCustomerService
        }
        DeepLinkPath.WECHAT_PAGE -> {
            // Passes the whole raw query on unparsed; only a null query gives null.
            query?.let { DeepLinkDestination.WeChatPage(it) }
        }
        DeepLinkPath.COUPON -> {
            DeepLinkDestination.CouponList
        }
        DeepLinkPath.REDEEM_COUPON -> {
            // Built even without a coupon code, in which case couponCode is null.
            DeepLinkDestination.RedeemCoupon(query?.toDataMap()?.get("coupon-code"))
        }
        else -> {
            null
        }
    }
}

fun String.toDataMap(): Map<String, String> {
    // Example: "id=42 & x=" gives {id=42}, because empty values are dropped. A query with an
    // entry without exactly one "=", or with a repeated key, gives an empty map.
    return try {
        Splitter.on('&').trimResults().withKeyValueSeparator("=").split(this)
    } catch (e: IllegalArgumentException) {
        emptyMap<String, String>()
    }
        .filterValues {
            !it.isNullOrEmpty()
        }
}
