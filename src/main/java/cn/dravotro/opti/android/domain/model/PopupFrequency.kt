/*
 * How often a popup may appear; the default is UNKNOWN.
 */
package cn.dravotro.opti.android.domain.model

/**
 * 弹窗出现的频率
 */
enum class PopupFrequency {
    NONE,
    EVERY_SESSION,
    EVERY_24_HOURS,
    EVERY_WEEK,
    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
