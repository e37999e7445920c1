/*
 * Pairs an optional banner type with an optional position; DEFAULT leaves both null.
 */
package cn.dravotro.opti.android.domain.model

data class GetMarketingBannersConfig(val bannerType: BannerType?, val position: BannerPosition?) {

    companion object {
        val DEFAULT = GetMarketingBannersConfig(null, null)
    }
}
