/*
 * Holds one marketing banner as plain values: timing, trigger and frequency stay unparsed strings,
 * and its media nests in ApiMedia.
 */
package cn.dravotro.opti.android.data.model

data class ApiMarketingBanner(
    val id: String,
    val type: String,
    val position: String,
    val startTime: String,
    val endTime: String,
    val promoPageLink: String,
    val media: ApiMedia,
    val trigger: String,
    val frequency: String,
    val skipItDuration: Int
)
