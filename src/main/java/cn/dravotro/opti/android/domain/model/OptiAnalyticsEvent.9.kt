package cn.dravotro.opti.android.domain.model

// Analytics events for my-vision lens, lens selection, marketing banners, deep links, home themes,
// theme details and the cart. Each event passes its display name to the base class.
sealed class OptiAnalyticsEvent(
    val name: String
) {
    // My Vision - Lens Card Clicked
    data class MyVisionLensCardClicked(val lensId: String) : OptiAnalyticsEvent(
        name = "Lens Card Clicked"
    )

    // Lens Selection - Lens Detail Clicked
    data class LensSelectionLensDetailClicked(val lensId: String) : OptiAnalyticsEvent(
        name = "Lens Detail Clicked"
    )

    // Marketing Banner - Clicked
    data class MarketingBannerClicked(
        val bannerId: String,
        val position: BannerPosition
    ) : OptiAnalyticsEvent(
        name = "Clicked"
    )

    // Marketing Banner - Viewed
    data class MarketingBannerViewed(
        val bannerId: String,
        val position: BannerPosition
    ) : OptiAnalyticsEvent(
        name = "Viewed"
    )

    // Deep Link - Success
    data class DeepLinkSuccess(val url: String) : OptiAnalyticsEvent(
        name = "Success"
    )

    // Home Theme - Theme Selected
    data class HomeThemeSelected(val themeId: String) : OptiAnalyticsEvent(
        name = "Theme Selected"
    )

    // Theme Details - Viewed
    data class ThemeDetailsViewed(
        val themeId: String,
        val rankMechanism: RankMechanism
    ) : OptiAnalyticsEvent(
        name = "Viewed"
    )

    // Theme Details - List Loaded
    data class ThemeDetailsListLoaded(
        val themeId: String,
        val rankMechanism: RankMechanism
    ) : OptiAnalyticsEvent(
        name = "List Loaded"
    )

    // Theme Details - Back Button Clicked
    data class ThemeDetailsBackButtonClicked(
        val themeId: String,
        val rankMechanism: RankMechanism
    ) : OptiAnalyticsEvent(
        name = "Back Button Clicked"
    )

    // Cart - Item Removed
    data class CartItemRemoved(
        val materialId: String,
        val lensId: String,
        val orderId: String
    ) : OptiAnalyticsEvent(
        name = "Cart Item Removed"
    )
}
