package cn.dravotro.opti.android.domain.model

// Nested event types for button clicks, tab clicks, list loads and screenshots.
sealed class OptiAnalyticsEvent(val value: String) {
    /**
     * The sent name says Eyeglasses while the class says Optical, so renaming the class leaves the
     * event name unchanged; each subclass fixes its own name.
     */
    data class OpticalTabClicked(val frameListType: FrameListType?) : OptiAnalyticsEvent(
        value = "Eyeglasses Tab Clicked",
    )

    data class SunglassesTabClicked(val frameListType: FrameListType?) : OptiAnalyticsEvent(
        value = "Sunglasses Tab Clicked",
    )

    /**
     * Sort and Filter carry the same nullable fields and differ only in their event name.
     */
    data class RecommendationsSortClicked(
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?,
    ) : OptiAnalyticsEvent(
        value = "Sort Clicked",
    )

    data class RecommendationsFilterClicked(
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?,
    ) : OptiAnalyticsEvent(
        value = "Filter Clicked",
    )

    data class ScreenshotTaken(
        val frameId: String,
        val materialId: String,
    ) : OptiAnalyticsEvent(
        value = "Screenshot Taken",
    )

    data class InputPrescriptionButtonClicked(
        val lensId: String,
        val sourceType: ExamSourceType,
    ) : OptiAnalyticsEvent(
        value = "Input Prescription Button Clicked",
    )

    /**
     * Both position-based events take any Int, since no range is checked here.
     */
    data class ReserveEyeExamButtonClicked(
        val position: Int,
        val sourceType: ExamSourceType,
    ) : OptiAnalyticsEvent(
        value = "Reserve an Eye Exam Button Clicked",
    )

    data class DetailReportButtonClicked(
        val sourceType: ExamSourceType,
    ) : OptiAnalyticsEvent(
        value = "Detail Report Button Clicked",
    )

    data class CheckMySolutionButtonClicked(
        val position: Int,
    ) : OptiAnalyticsEvent(
        value = "Check My Solution Button Clicked",
    )

    data class ListLoaded(
        val frameListType: FrameListType?,
    ) : OptiAnalyticsEvent(
        value = "List Loaded",
    )
}
