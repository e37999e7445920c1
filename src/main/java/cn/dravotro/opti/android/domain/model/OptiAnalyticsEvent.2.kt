package cn.dravotro.opti.android.domain.model

// Each nested event type passes a fixed event name up to the base class.
sealed class OptiAnalyticsEvent(open val name: String) {
    /**
     * These events carry no fields, so one shared instance serves every send.
     */
    object VTOAllButtonClicked : OptiAnalyticsEvent(name = "VTO All Button Clicked")
    object LoginSuccess : OptiAnalyticsEvent(name = "Login Success")
    object FeaturedThemeSwiped : OptiAnalyticsEvent(name = "Featured Theme Swiped")
    object MyFaceTypeViewed : OptiAnalyticsEvent(name = "My Face Type Viewed")
    object MyLensRecommendationViewed : OptiAnalyticsEvent(name = "My Lens Recommendation Viewed")
    object LensCardSwiped : OptiAnalyticsEvent(name = "Lens Card Swiped")
    object OccuityCompareButtonClicked : OptiAnalyticsEvent(name = "Occuity Compare Button Clicked")
    object ShoppingCartClicked : OptiAnalyticsEvent(name = "Shopping Cart Clicked")

    object BackButtonClicked : OptiAnalyticsEvent(name = "Back Button Clicked")
    object DiagnosisAndSuggestionViewed : OptiAnalyticsEvent("Diagnosis And Suggestion Viewed")
    object OccuityComparisonViewed : OptiAnalyticsEvent("Occuity Comparison Viewed")

    object CustomerServiceClicked : OptiAnalyticsEvent("Customer Service Clicked")


    data class VirtualTryOnStarted(
        val frameId: String,
        val materialId: String,
        val index: Int
    ) : OptiAnalyticsEvent("Virtual Try On Started")

    /**
     * Unlike the other names, this one is not in title case; anything matching on the string must
     * keep that exact casing.
     */
    data class RecommendationsLoaded(
        val frameIds: List<String>
    ) : OptiAnalyticsEvent("Recommendations loaded")

    /**
     * materialId has no default, so it must be passed even when null.
     */
    data class FrameSelected(
        val frameId: String,
        val materialId: String?,
        val index: Int? = null,
        val rank: Int? = null,
        val frameListType: FrameListType? = null,
        val frameTabType: FrameModelType? = null
    ) : OptiAnalyticsEvent("Frame Selected")

    /**
     * Unlike FrameSelected, no field has a default and index cannot be null, so callers pass
     * unknown values as explicit nulls.
     */
    data class FrameFeaturedSelected(
        val frameId: String,
        val materialId: String?,
        val index: Int,
        val rank: Int?,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Frame Featured Selected")

    /**
     * The name passed up, "Material Set Switched", does not follow the class name, so renaming
     * this class leaves the event name unchanged.
     */
    data class FrameMaterialChanged(
        val frameId: String,
        val materialId: String
    ) : OptiAnalyticsEvent("Material Set Switched")

    data class SimilarFrameSelected(
        val frameId: String,
        val materialId: String?,
        val index: Int
    ) : OptiAnalyticsEvent("Similar Frame Selected")
}
