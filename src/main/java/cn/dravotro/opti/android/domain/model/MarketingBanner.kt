/*
 * Immutable description of a marketing banner: placement, a zone-less start and end time, linked
 * promo page, media and popup display rules.
 */
package cn.dravotro.opti.android.domain.model

import org.threeten.bp.LocalDateTime

data class MarketingBanner(
    val id: String,
    val type: BannerType,
    val position: BannerPosition,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val promoPageLink: String,
    val media: Media,
    val trigger: PopupTrigger,
    val frequency: PopupFrequency,
    val skipItDuration: Int
)
