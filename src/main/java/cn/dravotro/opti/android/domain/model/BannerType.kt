/*
 * Lists the kinds of banner, and DEFAULT resolves to UNKNOWN.
 */
package cn.dravotro.opti.android.domain.model

enum class BannerType {
    SPLASH, POPUP, MY_VISION_BANNER, RECOMMENDATION_BANNER, ME_BANNER, UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
