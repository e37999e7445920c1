package cn.dravotro.opti.android.domain.model

/**
 * Sealed, so a when over events must cover every subclass; eventName is fixed per subclass except
 * where built from a constructor field.
 */
sealed class OptiAnalyticsEvent(val eventName: String) {

    data class MyVisionLensRecommendationButtonClicked(
        val userId: String
    ) : OptiAnalyticsEvent("My Lense Recommendation Button Clicked")

    data class MyVisionFrameEliminationMoreButtonClicked(
        val userId: String
    ) : OptiAnalyticsEvent("More Frames Button Clicked")

    /**
     * The name comes from optionName, so "Color" yields "Color Clicked"; each option reports under
     * its own event name.
     */
    data class FilterOptionClicked(
        val selectedOptions: List<String>,
        val optionName: String,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("$optionName Clicked")

    /**
     * An optionKey of "price" yields "Sort price Clicked", inserted as given.
     */
    data class RecommendationsSortOptionClicked(
        val optionKey: String,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Sort $optionKey Clicked")

    data class BackClicked(
        val selectedOptions: List<String>,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Back Clicked")

    data class ShowFramesClicked(
        val selectedOptions: List<String>,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Show Frames Clicked")

    data class ResetFilterClicked(
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Reset Clicked")

    data class FrameSelectionConfirmed(
        val frameId: String,
        val materialId: String
    ) : OptiAnalyticsEvent("Frame Selection Confirmed")

}
