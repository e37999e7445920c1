/*
 * Events that can trigger a popup; the default is UNKNOWN, not NONE.
 */
package cn.dravotro.opti.android.domain.model

/**
 * 弹窗触发的时机
 */
enum class PopupTrigger {
    NONE,
    FIRST_TIME_ENTER_MY_VISION,
    FIRST_TIME_ENTER_RECOMMENDATION,
    FIRST_TIME_ENTER_ME,
    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
