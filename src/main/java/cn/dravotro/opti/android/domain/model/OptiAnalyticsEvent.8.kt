package cn.dravotro.opti.android.domain.model

/**
 * Each subclass fixes its own name string, so renaming one changes what gets reported. The lens
 * detail names such as "Viewed" and "Closed" have no lens prefix, so only the subclass tells them
 * apart.
 */
sealed class OptiAnalyticsEvent(
    val name: String
) {
    /**
     * Data class, so two events with equal fields compare equal.
     */
    data class VideoRecorded(
        val frameId: String,
        val materialId: String,
        val recordingSeconds: Long
    ) : OptiAnalyticsEvent("Video Recorded")

    /**
     * Carries the same three fields as VideoRecorded.
     */
    data class ReplaySaveButtonClicked(
        val frameId: String,
        val materialId: String,
        val recordingSeconds: Long
    ) : OptiAnalyticsEvent("Replay Save Button Clicked")

    data class ReplayDeleteButtonClicked(
        val frameId: String,
        val materialId: String,
        val recordingSeconds: Long
    ) : OptiAnalyticsEvent("Replay Delete Button Clicked")

    data class ReplayShareButtonClicked(
        val frameId: String,
        val materialId: String,
        val recordingSeconds: Long
    ) : OptiAnalyticsEvent("Replay Share Button Clicked")

    /** 镜片详情：已查看 */
    data class LensDetailsViewed(val lensId: String) : OptiAnalyticsEvent("Viewed")

    /** 镜片详情：已关闭 */
    data class LensDetailsClosed(val lensId: String) : OptiAnalyticsEvent("Closed")

    /** 镜片详情封面：滑动查看 */
    data class LensDetailsCoverSwipeViewed(val lensId: String) : OptiAnalyticsEvent("Cover Swipe Viewed")

    /** 镜片详情信息模块：滑动查看 */
    data class LensDetailsModuleSwipeViewed(val lensId: String) : OptiAnalyticsEvent("Module Swipe Viewed")

    /** 镜片详情封面：视频按钮点击 */
    data class LensDetailsVideoButtonClicked(val lensId: String) : OptiAnalyticsEvent("Video Button Clicked")

}
