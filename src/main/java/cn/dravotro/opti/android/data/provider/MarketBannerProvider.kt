/*
 * Fetches marketing banners, building the query from the optional fields of a config object. Both
 * the result and any error are mapped to a MarketingBannersResponse.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.OptiApi
import cn.dravotro.opti.android.data.mapper.toMarketingBannersResponse
import cn.dravotro.opti.android.domain.contract.MarketingBannerContract
import cn.dravotro.opti.android.domain.model.GetMarketingBannersConfig
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketBannerProvider @Inject constructor(private val api: OptiApi) :
    MarketingBannerContract {

    override fun getMarketingBanners(
        getMarketingBannersConfig: GetMarketingBannersConfig
    ): Single<MarketingBannersResponse> {
        // Only non-null filters become query parameters, each with its name as the value. For
        // example, a config with a bannerType but a null position sends only "type", and an
        // all-null config sends an empty map.
        val queryMap: MutableMap<String, String> = mutableMapOf()
        (getMarketingBannersConfig.bannerType)?.let { bannerType ->
            queryMap["type"] = bannerType.name
        }
        (getMarketingBannersConfig.position)?.let { position ->
            queryMap["position"] = position.name
        }
        return api
            .marketingBanner(queryMap)
            .map { it.toMarketingBannersResponse() }
            .onErrorReturn { it.toMarketingBannersResponse() }
    }
}
