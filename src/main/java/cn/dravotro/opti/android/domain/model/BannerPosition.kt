/*
 * Lists where a banner can be placed, and DEFAULT resolves to UNKNOWN.
 */
package cn.dravotro.opti.android.domain.model

enum class BannerPosition {
    NONE, TOP, MIDDLE, BOTTOM, FIRST_FRAME, UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
