/*
 * Lists the places a media item is used, with UNKNOWN as fallback.
 */
package cn.dravotro.opti.android.domain.model

enum class MediaUsage {
    PHYSICAL_IMAGE,
    LIST_THUMBNAIL,
    PRODUCT_COVER,
    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }
}
