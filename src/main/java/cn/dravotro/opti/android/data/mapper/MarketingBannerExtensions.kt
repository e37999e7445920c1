/*
 * Converts the marketing-banner API payload into domain MarketingBanner values. The response
 * mapper passes each item through toMarketingBanner, which copies the plain fields and converts
 * both times with fromServerFormatToDateTime. It also turns the four string codes into enums
 * through the private parsers. Throwables are not mapped to any response variant here.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.data.model.ApiMarketingBanner
import cn.dravotro.opti.android.data.model.ApiMarketingBannersResponse
import cn.dravotro.opti.android.domain.model.BannerPosition
import cn.dravotro.opti.android.domain.model.BannerType
import cn.dravotro.opti.android.domain.model.MarketingBanner
import cn.dravotro.opti.android.domain.model.MarketingBannersResponse
import cn.dravotro.opti.android.domain.model.PopupFrequency
import cn.dravotro.opti.android.domain.model.PopupTrigger
import cn.dravotro.opti.android.util.fromServerFormatToDateTime


internal fun ApiMarketingBannersResponse.toMarketingBannersResponse(): MarketingBannersResponse {

    // Mapping keeps the order of items, and an empty items list yields Success with an empty list
    // rather than an error state.
    return MarketingBannersResponse.Success(marketingBanners = items.map { it.toMarketingBanner() })
}

internal fun ApiMarketingBanner.toMarketingBanner(): MarketingBanner {

    return MarketingBanner(
        id = id,
        type = parseBannerType(type),
        position = parseBannerPosition(position),
        startTime = startTime.fromServerFormatToDateTime(),
        endTime = endTime.fromServerFormatToDateTime(),
        promoPageLink = promoPageLink,
        media = media.toMedia(),
        trigger = parseBannerTrigger(trigger),
        frequency = parseBannerFrequency(frequency),
        skipItDuration = skipItDuration,
    )
}

internal fun Throwable.toMarketingBannersResponse(): MarketingBannersResponse {

    // No error becomes a response variant; every throwable reaches the caller unchanged.
    throw this
}

// Null or unknown values fall back to the enum's DEFAULT.
private fun parseBannerType(type: String?) : BannerType {
    return try {
        type?.run {
            // uppercase() lets any casing of a constant's name match. valueOf throws
            // IllegalArgumentException for a name with no constant, and the catch turns that into
            // null, so the elvis supplies DEFAULT.
            BannerType.valueOf(type.uppercase())
        }
    } catch (e: IllegalArgumentException) {
        null
    } ?: BannerType.DEFAULT
}

/**
 * Follows the same pattern as parseBannerType: case-insensitive match, with DEFAULT for null or
 * unmatched input.
 */
private fun parseBannerPosition(position: String?): BannerPosition {
    return try {
        position?.run {
            BannerPosition.valueOf(position.uppercase())
        }
    } catch (e: IllegalArgumentException) {
        null
    } ?: BannerPosition.DEFAULT
}

private fun parseBannerTrigger(trigger: String?): PopupTrigger {

    return try {
        trigger?.run {
            PopupTrigger.valueOf(trigger.uppercase())
        }
    } catch (e: IllegalArgumentException) {
        null
    } ?: PopupTrigger.DEFAULT
}

private fun parseBannerFrequency(frequency: String?): PopupFrequency {

    return try {
        frequency?.run {
            PopupFrequency.valueOf(frequency.uppercase())
        }
    } catch (e: IllegalArgumentException) {
        null
    } ?: PopupFrequency.DEFAULT
}
