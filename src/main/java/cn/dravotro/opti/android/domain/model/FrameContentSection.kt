/*
 * Content section kinds, each with a display string; UNKNOWN also serves as DEFAULT.
 */
package cn.dravotro.opti.android.domain.model

enum class FrameContentSection(
    val value: String
) {
    BRAND("Brand"),
    FRAME_FEATURES("Frame Features"),
    FRAME_PHOTO("Frame Photo"),
    SERVICE_GUIDE("Service Guide"),

    UNKNOWN("UNKNOWN");

    companion object {
        val DEFAULT = UNKNOWN
    }
}
