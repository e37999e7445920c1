/*
 * Converts marketing banner domain objects into three view-data kinds: splash, pop-up and inline
 * banner. Each method maps its list one-to-one in the same order. Each converts the media with
 * toViewData and then overrides its style with MARGIN_DEFAULT_STYLE and its actionUrl with the
 * banner's promoPageLink.
 */
package cn.dravotro.opti.android.ui.mapper

import cn.dravotro.opti.android.domain.model.MarketingBanner
import cn.dravotro.opti.android.domain.model.MediaStyle
import cn.dravotro.opti.android.domain.model.toViewData
import cn.dravotro.opti.android.ui.model.MarketingBannerViewData
import cn.dravotro.opti.android.ui.model.MarketingPopViewData
import cn.dravotro.opti.android.ui.model.MarketingSplashViewData
import javax.inject.Inject

class MarketingBannerMapper @Inject constructor() {
    /**
     * Splash items also carry skipItDuration unchanged.
     */
    fun getMarketingSplashViewDataList(list: List<MarketingBanner>): List<MarketingSplashViewData> =
        list.map {
            MarketingSplashViewData(
                id = it.id,
                media = it.media.toViewData().copy(
                    style = MediaStyle.MARGIN_DEFAULT_STYLE, actionUrl = it.promoPageLink
                ),
                skipItDuration = it.skipItDuration
            )
        }

    /**
     * Pop-up items also carry trigger and frequency unchanged.
     */
    fun getMarketingPopViewDataList(list: List<MarketingBanner>): List<MarketingPopViewData> =
        list.map {
            MarketingPopViewData(
                id = it.id,
                media = it.media.toViewData().copy(
                    style = MediaStyle.MARGIN_DEFAULT_STYLE, actionUrl = it.promoPageLink
                ),
                trigger = it.trigger,
                frequency = it.frequency
            )
        }

    /**
     * Only this kind also stamps the banner id into the media as bannerId, besides keeping
     * position.
     */
    fun getMarketingBannerViewDataList(list: List<MarketingBanner>): List<MarketingBannerViewData> =
        list.map {
            MarketingBannerViewData(
                id = it.id,
                position = it.position,
                media = it.media.toViewData().copy(
                    style = MediaStyle.MARGIN_DEFAULT_STYLE, actionUrl = it.promoPageLink,
                    bannerId = it.id
                )
            )
        }
}
