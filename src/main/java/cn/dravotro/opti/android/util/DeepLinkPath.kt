package cn.dravotro.opti.android.util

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
     * Unlike the others, this value has no leading slash, so it never equals a link path.
     */
    UNKNOWN("UNKNOWN");

    companion object {
        val DEFAULT = UNKNOWN

        const val DEEPLINK_QUERY_PARAMETER_ID = "id"
        const val DEEPLINK_QUERY_PARAMETER_COUPON_CODE = "coupon-code"
    }
}
