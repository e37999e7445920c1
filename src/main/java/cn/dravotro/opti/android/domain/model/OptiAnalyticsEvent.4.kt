package cn.dravotro.opti.android.domain.model

/**
 * Sealed, so all events live here and a when over them can be exhaustive; name is each subclass's
 * fixed label.
 */
sealed class OptiAnalyticsEvent(
    val name: String
) {
    // Frame
    data class SimilarFrameFavoriteClicked(
        val frameId: String,
        val materialId: String,
        val index: Int?
    ) : OptiAnalyticsEvent("Similar Frame Favorite Add Clicked")

    /**
     * Reported as "Favorite Remove", pairing with the add event above.
     */
    data class SimilarFrameUnFavoriteClicked(
        val frameId: String,
        val materialId: String,
        val index: Int?
    ) : OptiAnalyticsEvent("Similar Frame Favorite Remove Clicked")

    // Profile
    data class CreateProfileNextButtonClicked(
        val userName: String?,
        val gender: Gender
    ) : OptiAnalyticsEvent("Next Button Clicked")

    // Quiz
    data class QuizPreviousButtonClicked(val questionIds: List<String>) : OptiAnalyticsEvent("Previous Button Clicked")
    /**
     * Same name as CreateProfileNextButtonClicked, so only the class and its fields tell the two
     * apart.
     */
    data class QuizNextButtonClicked(val questionIds: List<String>) : OptiAnalyticsEvent("Next Button Clicked")
    data class QuizFinishButtonClicked(val questionIds: List<String>) : OptiAnalyticsEvent("Finish Button Clicked")

    // My Vision
    data class MyVisionOccuityViewed(val userId: String) : OptiAnalyticsEvent("Occuity Comparison Viewed")
    data class MyVisionDiagnosisViewed(val userId: String) : OptiAnalyticsEvent("Diagnosis And Suggestion Viewed")
    data class MyVisionLensRecommendationViewed(val userId: String) : OptiAnalyticsEvent("My Lens Recommendation Viewed")
    data class MyVisionFaceInfoViewed(val userId: String) : OptiAnalyticsEvent("My Face Info Viewed")

}
