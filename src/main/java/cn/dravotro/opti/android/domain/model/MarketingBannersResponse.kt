/*
 * Banner fetch result; Success wraps the list of marketing banners.
 */
package cn.dravotro.opti.android.domain.model

sealed class MarketingBannersResponse {
    data class Success(val marketingBanners: List<MarketingBanner>) : MarketingBannersResponse()
}
