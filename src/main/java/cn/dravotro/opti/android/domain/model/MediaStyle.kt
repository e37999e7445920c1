/*
 * Lists the media display styles, each paired with a lookup string.
 */
package cn.dravotro.opti.android.domain.model

enum class MediaStyle(val type: String) {
    DEFAULT_STYLE("DEFAULT"),
    MARGIN_DEFAULT_STYLE("MARGIN_DEFAULT"),
    UNKNOWN("UNKNOWN");

    companion object {
        val DEFAULT = UNKNOWN
        /**
         * Compares type values, not constant names: "MARGIN_DEFAULT" gives MARGIN_DEFAULT_STYLE,
         * and an unmatched string gives UNKNOWN.
         */
        fun getItemTypeByTypeValue(type: String): MediaStyle {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return DEFAULT
        }
    }
}
