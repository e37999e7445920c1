package cn.dravotro.opti.android.util

/**
 * Sealed, so a when over destinations can cover every case without an else branch.
 */
sealed class DeepLinkDestination {

    /**
     * Represents the destination for the deep link pointing to frame detail.
     *
     * @property frameId The identifier for the frame in the frame detail page.
     */
    data class FrameDetail(val frameId: String) : DeepLinkDestination()

    /**
     * Represents the destination for the deep link pointing to lens detail.
     *
     * @property lensId The identifier for the lens in the lens detail page.
     */
    data class LensDetail(val lensId: String) : DeepLinkDestination()

    /**
     * Represents the destination for the deep link pointing to theme detail.
     *
     * @property themeId The identifier for the theme in the theme detail page.
     */
    data class ThemeDetail(val themeId: String) : DeepLinkDestination()

    /**
     * Destinations without data are objects, one shared instance each, so they compare by
     * identity.
     */
    object HomeRecommendation : DeepLinkDestination()

    object MyVision : DeepLinkDestination()

    object VisionQuiz : DeepLinkDestination()

    object WeChatCustomerService : DeepLinkDestination()

    object CouponList : DeepLinkDestination()

    /**
     * Represents the destination for the deep link pointing to redeem coupon.
     *
     * @property couponCode The identifier for the coupon in the redeem coupon page.
     */
    data class RedeemCoupon(val couponCode: String?) : DeepLinkDestination()

    data class WeChatPage(val passParameters: String) : DeepLinkDestination()

    object Unknown : DeepLinkDestination()
}
