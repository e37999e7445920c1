/*
 * Declares fetching marketing banners for a given config as a Single; unlike most contracts here
 * it takes no AccessToken.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.GetMarketingBannersConfig
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse

import io.reactivex.Single

interface MarketingBannerContract {
    fun getMarketingBanners(getMarketingBannersConfig: GetMarketingBannersConfig): Single<MarketingBannersResponse>
}
