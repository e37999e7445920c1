/*
 * Fetches marketing banners for five screen slots and keeps only those that should be shown now.
 * Each public getter asks MarketingBannerContract for one banner type and passes the response to
 * getValidMarketingBanners, which checks each banner's time window and, for popups, how long ago
 * the banner was last shown. Last-shown times live in MultiprocessSharedPreferences under
 * BANNER_PREFIX plus the banner id. setShowBannersDate writes them and getBannerDate reads them,
 * so popup frequency is measured from the last time a caller recorded a showing.
 */
package cn.dravotro.opti.android.domain.usecase

import cn.dravotro.opti.android.domain.contract.MarketingBannerContract
import cn.dravotro.opti.android.domain.model.BannerType
import cn.dravotro.opti.android.domain.model.GetMarketingBannersConfig
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.model.PopupFrequency
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences
import cn.dravotro.opti.android.util.nowMillis
import cn.dravotro.opti.android.util.offsetDays
import cn.dravotro.opti.android.util.timestampToUtcLocalDateTime
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketingBannerUseCase @Inject constructor(
        private val sp: MultiprocessSharedPreferences,
        private val marketingBannerContract: MarketingBannerContract
) {
    /**
     * copy puts the banner type into the first constructor slot of the shared default config. The
     * four getters below follow the same request-then-filter shape with a different type.
     */
    fun getSplashMarketingBanners(): Single<MarketingBannersResponse> {
        return marketingBannerContract.getMarketingBanners(
                GetMarketingBannersConfig.DEFAULT.copy(BannerType.SPLASH)
        ).flatMap { getValidMarketingBanners(it) }
    }

    fun getMyVisionMarketingBanners(): Single<MarketingBannersResponse> {
        return marketingBannerContract.getMarketingBanners(
                GetMarketingBannersConfig.DEFAULT.copy(BannerType.MY_VISION_BANNER)
        ).flatMap { getValidMarketingBanners(it) }
    }

    fun getHomeMarketingBanners(): Single<MarketingBannersResponse> {
        return marketingBannerContract.getMarketingBanners(
                GetMarketingBannersConfig.DEFAULT.copy(BannerType.RECOMMENDATION_BANNER)
        ).flatMap { getValidMarketingBanners(it) }
    }

    fun getPopupMarketingBanners(): Single<MarketingBannersResponse> {
        return marketingBannerContract.getMarketingBanners(
                GetMarketingBannersConfig.DEFAULT.copy(BannerType.POPUP)
        ).flatMap { getValidMarketingBanners(it) }
    }

    fun getMeMarketingBanners(): Single<MarketingBannersResponse> {
        return marketingBannerContract.getMarketingBanners(
                GetMarketingBannersConfig.DEFAULT.copy(BannerType.ME_BANNER)
        ).flatMap { getValidMarketingBanners(it) }
    }

    // Keeps only banners that are currently active; popups also respect their display frequency.
    private fun getValidMarketingBanners(
            response: MarketingBannersResponse
    ): Single<MarketingBannersResponse> {
        return when (response) {
            is MarketingBannersResponse.Success -> {
                // This is taken once per response so that every banner is compared against the
                // same instant, expressed as a UTC LocalDateTime.
                val now = nowMillis().timestampToUtcLocalDateTime()
                // Both bounds are strict, so a banner whose startTime or endTime equals now is
                // dropped. The result is a new Success that holds the surviving banners in their
                // original order.
                Single.just<MarketingBannersResponse>(
                        MarketingBannersResponse.Success(
                                response.marketingBanners
                                        .filter { banner ->
                                            banner.startTime.isBefore(now) && banner.endTime.isAfter(now) && when (banner.type) {
                                                BannerType.SPLASH -> true
                                                // A popup passes only with one of the three
                                                // frequencies listed here; any other frequency falls
                                                // to else and is filtered out.
                                                BannerType.POPUP -> {
                                                    when (banner.frequency) {
                                                        PopupFrequency.EVERY_SESSION -> true
                                                        PopupFrequency.EVERY_24_HOURS -> {
                                                            // If no date is stored for this id, getBannerDate
                                                            // falls back to the 0L timestamp. A popup that was
                                                            // never recorded is therefore measured against that
                                                            // value rather than against now.
                                                            now.offsetDays(getBannerDate(banner.id)) >= 1
                                                        }
                                                        PopupFrequency.EVERY_WEEK -> {
                                                            now.offsetDays(getBannerDate(banner.id)) >= 7
                                                        }
                                                        else -> false
                                                    }
                                                }
                                                // These slots, like SPLASH, need only the time
                                                // window. Any type not named in this when is dropped
                                                // by else.
                                                BannerType.MY_VISION_BANNER -> true
                                                BannerType.RECOMMENDATION_BANNER -> true
                                                BannerType.ME_BANNER -> true
                                                else -> false
                                            }
                                        }
                        )
                )
            }
        }
    }

    /**
     * Every id is stamped with one shared current-time value; for example, id 42 is stored under
     * marketing_banner_42. The writes happen when this method is called, not when the returned
     * Single is subscribed, and an empty list writes nothing.
     */
    fun setShowBannersDate(ids: List<String>): Single<Unit> {
        val now = nowMillis()
        ids.forEach { sp.putLong("${BANNER_PREFIX}$it", now) }
        return Single.just(Unit)
    }

    /**
     * A blank id returns the current time, so the frequency checks compare now with itself and no
     * preference key is read.
     */
    private fun getBannerDate(id: String): LocalDateTime {
        return if (id.isBlank()) nowMillis().timestampToUtcLocalDateTime()
        else sp.getLong("${BANNER_PREFIX}$id", 0L).timestampToUtcLocalDateTime()
    }

    companion object {
        private const val BANNER_PREFIX = "marketing_banner_"
    }
}
