package cn.dravotro.opti.android.domain.model

/**
 * 规定当前图片的样式：Image - 单张图片 ，Video - 视频
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    UNKNOWN;

    companion object {
        /**
         * DEFAULT is UNKNOWN, whereas Media.DEFAULT uses IMAGE.
         */
        val DEFAULT = UNKNOWN
    }
}
