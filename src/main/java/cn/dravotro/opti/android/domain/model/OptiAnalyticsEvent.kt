/*
 * Defines the closed set of analytics events the app can report. Each event carries a display
 * string in name, and data-class events also carry the ids and list context of the interaction.
 * Events without context are singleton objects, so every report of one shares a single instance.
 * Events with context are data classes, compared, hashed and copied by their own constructor
 * fields only. Several subclasses pass the same name string, so code that must tell events apart
 * has to match on the subclass, not on name.
 */
package cn.dravotro.opti.android.domain.model

/**
 * name is a public read-only value fixed when an instance is built; for an object that happens
 * once, on first access. Data-class equality and hashCode never include name, because it is not a
 * property of the data class's own primary constructor.
 */
sealed class OptiAnalyticsEvent(val name: String) {
    /**
     * The string "Viewed" is also passed by FrameMaterialSetPopupViewed, LensDetailsViewed,
     * MarketingBannerViewed and ThemeDetailsViewed, so comparing names against "Viewed" matches
     * all five types.
     */
    object Viewed : OptiAnalyticsEvent("Viewed")
    object CreateAccountButtonClicked : OptiAnalyticsEvent("Create Account Button Clicked")
    object TermsTextClicked : OptiAnalyticsEvent("Terms Text Clicked")
    object PrivacyTextClicked : OptiAnalyticsEvent("Privacy Text Clicked")
    object VerifyButtonClicked : OptiAnalyticsEvent("Verify Button Clicked")
    object TooManyRequestsErrorViewed : OptiAnalyticsEvent("Too Many Requests Error Viewed")
    object ResendCodeButtonClicked : OptiAnalyticsEvent("Resend Code Button Clicked")
    object LogInButtonClicked : OptiAnalyticsEvent("Log In Button Clicked")
    object WrongCodeErrorViewed : OptiAnalyticsEvent("Wrong Code Error Viewed")

    object StartFaceScanButtonClicked : OptiAnalyticsEvent("Start Face Scan Button Clicked")
    object CameraAccessGranted : OptiAnalyticsEvent("Camera Access Granted")
    object CameraAccessDenied : OptiAnalyticsEvent("Camera Access Denied")
    object FaceScanCompleted : OptiAnalyticsEvent("Face Scan Completed")
    object ScanAgainButtonClicked : OptiAnalyticsEvent("Scan Again Button Clicked")
    object ContinueToFramesButtonClicked : OptiAnalyticsEvent("Continue To Frames Button Clicked")
    /**
     * The reported string is "Preference Clicked", not the object's name; only the literal passed
     * to the base constructor reaches name.
     */
    object PreferencesButtonClicked : OptiAnalyticsEvent("Preference Clicked")
    object FaceScanButtonClicked : OptiAnalyticsEvent("Face Scan Button Clicked")
    object LogOutButtonClicked : OptiAnalyticsEvent("Log Out Button Clicked")
    object ContinueToPaymentButtonClicked : OptiAnalyticsEvent("Continue To Payment Button Clicked")
    object ConfirmPurchaseButtonClicked : OptiAnalyticsEvent("Confirm Purchase Button Clicked")
    object ContinueToShippingButtonClicked : OptiAnalyticsEvent("Continue To Shipping Button Clicked")
    object BackToCollectionsButtonClicked : OptiAnalyticsEvent("Back To Collections Button Clicked")
    object ExamDetailsButtonClicked : OptiAnalyticsEvent("Exam Details Button Clicked")
    object SettingsButtonClicked : OptiAnalyticsEvent("Settings Button Clicked")
    /**
     * Reports "Show Frame List Button Clicked", which differs from the "View Frame List Button
     * Clicked" string of ViewFrameListButtonClicked further down, so the two stay separate in
     * reports.
     */
    object ShowListButtonClicked : OptiAnalyticsEvent("Show Frame List Button Clicked")
    object DontLikeButtonClicked : OptiAnalyticsEvent("Don't Like Button Clicked")
    object LikeButtonClicked : OptiAnalyticsEvent("Like Button Clicked")
    object VpsLoginClicked : OptiAnalyticsEvent("VPS Login Clicked")
    object ContactClicked : OptiAnalyticsEvent("Contact Clicked")
    object ArInstalled : OptiAnalyticsEvent("ARCore Installed")
    object ArInstallationDeclined : OptiAnalyticsEvent("ARCore Installation Declined")
    object ArInstallationRequested : OptiAnalyticsEvent("ARCore Installation Requested")
    object ArSupported : OptiAnalyticsEvent("ARCore Supported")
    object ArNotSupported : OptiAnalyticsEvent("ARCore Not Supported")
    object ExploreFramesViewClicked : OptiAnalyticsEvent("Explore Frames View Clicked")

    object SeeEyeExamClicked : OptiAnalyticsEvent("See Eye Exam Clicked")
    object SeePrescriptionClicked : OptiAnalyticsEvent("See Prescription Clicked")
    object SeeLensesClicked : OptiAnalyticsEvent("See Lenses Clicked")

    object RightEyeClicked : OptiAnalyticsEvent("Right Eye Clicked")
    object LeftEyeClicked : OptiAnalyticsEvent("Left Eye Clicked")

    object ExpandedViewViewed : OptiAnalyticsEvent("Expanded View Viewed")
    object PrescriptionButtonClicked :
        OptiAnalyticsEvent("Prescription Button Clicked")
    object LensRecommendationsButtonClicked :
        OptiAnalyticsEvent("Lens Recommendations Button Clicked")

    /**
     * The reported strings carry no quiz prefix; only the object names do. Consumers see just
     * "Skip Button Clicked" and "Start Quiz Button Clicked".
     */
    object QuizInstructionSkipButtonClicked : OptiAnalyticsEvent("Skip Button Clicked")
    object QuizInstructionStartQuizButtonClicked : OptiAnalyticsEvent("Start Quiz Button Clicked")

    /**
     * As with the quiz objects, the Me prefix lives only in the object names; the strings sent,
     * such as "All Orders Clicked", do not include it.
     */
    object MeAllOrdersClicked : OptiAnalyticsEvent("All Orders Clicked")
    object MeSettingButtonClicked : OptiAnalyticsEvent("Setting Button Clicked")
    object MeQuizClicked: OptiAnalyticsEvent("Quiz Clicked")
    object MeFaceScanClicked: OptiAnalyticsEvent("Face Scan Clicked")
    object MeFavoriteClicked: OptiAnalyticsEvent("Favorite Clicked")
    object MeExamResultClicked: OptiAnalyticsEvent("Exam Result Clicked")

    object CsSaveButtonClicked : OptiAnalyticsEvent("Save Button Clicked")

    object ScanQRCodeClicked : OptiAnalyticsEvent("Scan QR code Clicked")

    object PromoCodeRedeemClicked : OptiAnalyticsEvent("Promo Code Redeem Clicked")
    object PromoCodeRedeemReset : OptiAnalyticsEvent("Promo Code Redeem Reset")
    object PromoCodeRedeemVerified : OptiAnalyticsEvent("Promo Code Redeem Verified")
    object PromoCodeRedeemFailed : OptiAnalyticsEvent("Promo Code Redeem Failed")
    object TouchPointButtonClicked : OptiAnalyticsEvent("Touch Point Button Clicked")
    object FavoritePageClicked : OptiAnalyticsEvent("Favorite Button Clicked")

    /**
     * These three objects carry no distance or offset value; only the event type is recorded each
     * time one is reported.
     */
    object TooFar : OptiAnalyticsEvent("Too Far")
    object TooClose : OptiAnalyticsEvent("Too Close")
    object Offset : OptiAnalyticsEvent("Offset")
    object UploadingDataFailed :
        OptiAnalyticsEvent("Uploading Data Failed")
    object ViewFrameListButtonClicked: OptiAnalyticsEvent("View Frame List Button Clicked")
    object VisionQuizButtonClicked: OptiAnalyticsEvent("Vision Quiz Button Clicked")

    // Each nested event type passes a fixed event name up to the base class.

    object VTOAllButtonClicked : OptiAnalyticsEvent(name = "VTO All Button Clicked")
    object LoginSuccess : OptiAnalyticsEvent(name = "Login Success")
    object FeaturedThemeSwiped : OptiAnalyticsEvent(name = "Featured Theme Swiped")
    object MyFaceTypeViewed : OptiAnalyticsEvent(name = "My Face Type Viewed")
    /**
     * MyVisionLensRecommendationViewed passes the same string but also carries a userId. This
     * object form carries no fields at all.
     */
    object MyLensRecommendationViewed : OptiAnalyticsEvent(name = "My Lens Recommendation Viewed")
    object LensCardSwiped : OptiAnalyticsEvent(name = "Lens Card Swiped")
    object OccuityCompareButtonClicked : OptiAnalyticsEvent(name = "Occuity Compare Button Clicked")
    object ShoppingCartClicked : OptiAnalyticsEvent(name = "Shopping Cart Clicked")

    /**
     * ThemeDetailsBackButtonClicked passes the same "Back Button Clicked" string along with a
     * theme id. BackClicked uses the different string "Back Clicked".
     */
    object BackButtonClicked : OptiAnalyticsEvent(name = "Back Button Clicked")
    /**
     * The same two strings are reused by MyVisionDiagnosisViewed and MyVisionOccuityViewed, which
     * add a userId that these objects lack.
     */
    object DiagnosisAndSuggestionViewed : OptiAnalyticsEvent("Diagnosis And Suggestion Viewed")
    object OccuityComparisonViewed : OptiAnalyticsEvent("Occuity Comparison Viewed")

    object CustomerServiceClicked : OptiAnalyticsEvent("Customer Service Clicked")


    /**
     * Unlike FrameVTOButtonClicked, index here is a required non-null Int, so a try-on start
     * cannot be reported without a position.
     */
    data class VirtualTryOnStarted(
        val frameId: String,
        val materialId: String,
        val index: Int
    ) : OptiAnalyticsEvent("Virtual Try On Started")

    /**
     * List equality compares elements in order, so two events with the same ids in a different
     * order are not equal.
     */
    data class RecommendationsLoaded(
        val frameIds: List<String>
    ) : OptiAnalyticsEvent("Recommendations loaded")

    /**
     * materialId is nullable but has no default, so callers must pass it, even as null. The four
     * trailing fields default to null; FrameSelected("f1", null) leaves index, rank, frameListType
     * and frameTabType all null.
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
     * Same fields as FrameSelected but with no defaults, and index is non-null. Every argument
     * must be given explicitly, with index always present.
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
     * MaterialSetSwitched passes the identical string with identical fields. The generated equals
     * checks the class, so a FrameMaterialChanged never equals a MaterialSetSwitched built from
     * the same ids.
     */
    data class FrameMaterialChanged(
        val frameId: String,
        val materialId: String
    ) : OptiAnalyticsEvent("Material Set Switched")

    /**
     * index is required here, unlike the nullable index of the similar-frame favorite events.
     */
    data class SimilarFrameSelected(
        val frameId: String,
        val materialId: String?,
        val index: Int
    ) : OptiAnalyticsEvent("Similar Frame Selected")

    // Every event type is declared in this sealed class, so a when over an event can be exhaustive.
    // Each subclass fixes its own name, which callers cannot set.

    data class BackToFrameDetail(val lensId : String) : OptiAnalyticsEvent(name = "Back to Frame Detail")

    /**
     * Carries only lensId; BackToFrameDetail has the same shape, so only the subclass separates
     * the two.
     */
    data class LensSelectionConfirmed(val lensId : String) : OptiAnalyticsEvent(name = "Lens Selection Confirmed")

    data class PaymentOptionClicked(
        val option: PaymentOption
    ) : OptiAnalyticsEvent("Payment Option Clicked")

    /**
     * Unlike FrameSelected, materialId is non-null here. The empty braces add no members.
     */
    data class FavoriteClicked(
        val frameId: String,
        val materialId: String,
        val index: Int? = null,
        val rank: Int? = null,
        val frameListType: FrameListType? = null,
        val frameTabType: FrameModelType? = null
    ) : OptiAnalyticsEvent("Favorite Add Clicked") {}

    /**
     * Has the same field shape and defaults as FavoriteClicked, so a toggle can build either event
     * from one set of arguments.
     */
    data class UnFavoriteClicked(
        val frameId: String,
        val materialId: String,
        val index: Int? = null,
        val rank: Int? = null,
        val frameListType: FrameListType? = null,
        val frameTabType: FrameModelType? = null
    ) : OptiAnalyticsEvent("Favorite Remove Clicked")

    /**
     * 眼镜试戴点击事件
     * @param frameListType 框架列表类型
     * @param frameTabType 框架选项卡类型
     */
    data class FrameVTOButtonClicked(
        val frameId: String,
        val materialId: String,
        val index: Int? = null,
        val rank: Int? = null,
        val frameListType: FrameListType? = null,
        val frameTabType: FrameModelType? = null
    ) : OptiAnalyticsEvent("Frame VTO Button Clicked") {}


    // Frame
    data class SimilarFrameFavoriteClicked(
        val frameId: String,
        val materialId: String,
        val index: Int?
    ) : OptiAnalyticsEvent("Similar Frame Favorite Add Clicked")

    /**
     * index is nullable without a default, so callers must still pass a value or null.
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
     * CreateProfileNextButtonClicked reports the same "Next Button Clicked" string. The two are
     * told apart only by type or by their fields: questionIds here, userName and gender there.
     */
    data class QuizNextButtonClicked(val questionIds: List<String>) : OptiAnalyticsEvent("Next Button Clicked")
    /**
     * questionIds is compared element by element and in order under data-class equality.
     */
    data class QuizFinishButtonClicked(val questionIds: List<String>) : OptiAnalyticsEvent("Finish Button Clicked")

    // My Vision
    data class MyVisionOccuityViewed(val userId: String) : OptiAnalyticsEvent("Occuity Comparison Viewed")
    /**
     * userId is the only field in each of these My Vision events. The first three reuse strings
     * also sent by parameterless objects declared earlier.
     */
    data class MyVisionDiagnosisViewed(val userId: String) : OptiAnalyticsEvent("Diagnosis And Suggestion Viewed")
    data class MyVisionLensRecommendationViewed(val userId: String) : OptiAnalyticsEvent("My Lens Recommendation Viewed")
    /**
     * "My Face Info Viewed" is used by no other subclass here.
     */
    data class MyVisionFaceInfoViewed(val userId: String) : OptiAnalyticsEvent("My Face Info Viewed")

    // Sealed, so a when over events must cover every subclass; name is fixed per subclass except
    // where built from a constructor field.

    data class MyVisionLensRecommendationButtonClicked(
        val userId: String
    ) : OptiAnalyticsEvent("My Lense Recommendation Button Clicked")

    /**
     * The reported string drops the My Vision context entirely; only the userId field links it
     * back.
     */
    data class MyVisionFrameEliminationMoreButtonClicked(
        val userId: String
    ) : OptiAnalyticsEvent("More Frames Button Clicked")

    /**
     * name is built from optionName at construction. For example,
     * FilterOptionClicked(listOf("Round"), "Shape", null, null) gets the name "Shape Clicked".
     * copy(optionName = "Color") runs the constructor again and yields "Color Clicked".
     */
    data class FilterOptionClicked(
        val selectedOptions: List<String>,
        val optionName: String,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("$optionName Clicked")

    /**
     * Built the same way from optionKey: optionKey "price" gives "Sort price Clicked". The key is
     * inserted as given, with no change of case.
     */
    data class RecommendationsSortOptionClicked(
        val optionKey: String,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Sort $optionKey Clicked")

    /**
     * Carries selectedOptions so a report records which filters were chosen when the user left.
     * The string "Back Clicked" differs from "Back Button Clicked".
     */
    data class BackClicked(
        val selectedOptions: List<String>,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Back Clicked")

    /**
     * Records the chosen filter options at the moment the frame list is requested.
     */
    data class ShowFramesClicked(
        val selectedOptions: List<String>,
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Show Frames Clicked")

    /**
     * Carries no selectedOptions; only the list and tab context are recorded.
     */
    data class ResetFilterClicked(
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?
    ) : OptiAnalyticsEvent("Reset Clicked")

    /**
     * Both ids are non-null, so a confirmation always names a concrete material.
     */
    data class FrameSelectionConfirmed(
        val frameId: String,
        val materialId: String
    ) : OptiAnalyticsEvent("Frame Selection Confirmed")

    // Each nested event class passes a fixed event name to the base class.

    data class LensCardSelected(val lensId: String) : OptiAnalyticsEvent("Lens Card Selected")

    /**
     * Carries the scanned frameId, whereas the ScanQRCodeClicked object records only the button
     * tap.
     */
    data class QRCodeScanned(val frameId: String) : OptiAnalyticsEvent("QR Code Scanned")

    // Frame Material Set
    data class FrameMaterialSetPopupViewed(val frameId: String) : OptiAnalyticsEvent("Viewed")
    /**
     * "Closed" is also passed by LensDetailsClosed. Frame and lens popups differ only by type and
     * by carrying frameId or lensId.
     */
    data class FrameMaterialSetPopupClosed(val frameId: String) : OptiAnalyticsEvent("Closed")
    data class MaterialSetSwitched(val frameId: String, val materialId: String) : OptiAnalyticsEvent("Material Set Switched")
    /**
     * Reports "Cover Swipe Viewed", the same string as LensDetailsCoverSwipeViewed, despite the
     * Switched wording of the type name.
     */
    data class FrameCoverSwitched(val frameId: String, val materialId: String) : OptiAnalyticsEvent("Cover Swipe Viewed")
    data class ConfirmButtonClicked(val frameId: String, val materialId: String) : OptiAnalyticsEvent("Confirm Button Clicked")
    /**
     * Holds both index and position as separate Ints, plus a section string.
     * LensDetailsModuleSwipeViewed shares the name but carries only lensId.
     */
    data class ModuleSwipeViewed(val frameId: String, val materialId: String, val section: String, val index: Int, val position: Int) : OptiAnalyticsEvent("Module Swipe Viewed")

    // Contact Us
    data class TouchPointTextClicked(val position: Int) : OptiAnalyticsEvent("Contact Us Text Button Clicked")
    /**
     * TouchPointTextClicked sends the same "Contact Us Text Button Clicked" string. This variant
     * instead carries the lens and exam source.
     */
    data class LensContactUsTextButtonClicked(val lensId: String, val sourceType: ExamSourceType) : OptiAnalyticsEvent("Contact Us Text Button Clicked")

    // Nested event types for button clicks, tab clicks, list loads and screenshots.

    data class OpticalTabClicked(val frameListType: FrameListType?) : OptiAnalyticsEvent(
        name = "Eyeglasses Tab Clicked",
    )

    /**
     * Both tab events carry only frameListType, not a tab type, since the subclass itself records
     * which tab was hit.
     */
    data class SunglassesTabClicked(val frameListType: FrameListType?) : OptiAnalyticsEvent(
        name = "Sunglasses Tab Clicked",
    )

    /**
     * Records opening the sort control. The chosen key goes separately through
     * RecommendationsSortOptionClicked.
     */
    data class RecommendationsSortClicked(
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?,
    ) : OptiAnalyticsEvent(
        name = "Sort Clicked",
    )

    /**
     * Records opening the filter control. Individual choices go through FilterOptionClicked, and
     * leaving goes through ShowFramesClicked or BackClicked.
     */
    data class RecommendationsFilterClicked(
        val frameListType: FrameListType?,
        val frameTabType: FrameModelType?,
    ) : OptiAnalyticsEvent(
        name = "Filter Clicked",
    )

    /**
     * Identifies the frame and material that were shown when the screenshot was captured.
     */
    data class ScreenshotTaken(
        val frameId: String,
        val materialId: String,
    ) : OptiAnalyticsEvent(
        name = "Screenshot Taken",
    )

    /**
     * This event, LensContactUsTextButtonClicked and DetailReportButtonClicked all carry an
     * ExamSourceType alongside their other fields.
     */
    data class InputPrescriptionButtonClicked(
        val lensId: String,
        val sourceType: ExamSourceType,
    ) : OptiAnalyticsEvent(
        name = "Input Prescription Button Clicked",
    )

    /**
     * position is a plain Int with no range enforced here.
     */
    data class ReserveEyeExamButtonClicked(
        val position: Int,
        val sourceType: ExamSourceType,
    ) : OptiAnalyticsEvent(
        name = "Reserve an Eye Exam Button Clicked",
    )

    data class DetailReportButtonClicked(
        val sourceType: ExamSourceType,
    ) : OptiAnalyticsEvent(
        name = "Detail Report Button Clicked",
    )

    /**
     * Carries only a position and no source type, unlike the exam buttons above.
     */
    data class CheckMySolutionButtonClicked(
        val position: Int,
    ) : OptiAnalyticsEvent(
        name = "Check My Solution Button Clicked",
    )

    /**
     * ThemeDetailsListLoaded passes the same "List Loaded" string but carries theme fields instead
     * of frameListType.
     */
    data class ListLoaded(
        val frameListType: FrameListType?,
    ) : OptiAnalyticsEvent(
        name = "List Loaded",
    )


    /**
     * recordingSeconds is a Long, and the replay events below take the same three fields, so their
     * values can be copied over directly.
     */
    data class VideoRecorded(
        val frameId: String,
        val materialId: String,
        val recordingSeconds: Long
    ) : OptiAnalyticsEvent("Video Recorded")

    /**
     * Save, delete and share all take identical fields, so each is distinguished only by its
     * subclass and name string.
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

    /**
     * Same shape as the other replay events; the share action is recorded with the clip's frame,
     * material and length.
     */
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

    // Analytics events for my-vision lens, lens selection, marketing banners, deep links, home themes,
    // theme details and the cart. Each event passes its display name to the base class.

    // My Vision - Lens Card Clicked
    data class MyVisionLensCardClicked(val lensId: String) : OptiAnalyticsEvent(
        name = "Lens Card Clicked"
    )

    // Lens Selection - Lens Detail Clicked
    data class LensSelectionLensDetailClicked(val lensId: String) : OptiAnalyticsEvent(
        name = "Lens Detail Clicked"
    )

    // Marketing Banner - Clicked
    data class MarketingBannerClicked(
        val bannerId: String,
        val position: BannerPosition
    ) : OptiAnalyticsEvent(
        name = "Clicked"
    )

    // Marketing Banner - Viewed
    data class MarketingBannerViewed(
        val bannerId: String,
        val position: BannerPosition
    ) : OptiAnalyticsEvent(
        name = "Viewed"
    )

    // Deep Link - Success
    data class DeepLinkSuccess(val url: String) : OptiAnalyticsEvent(
        name = "Success"
    )

    // Home Theme - Theme Selected
    data class HomeThemeSelected(val themeId: String) : OptiAnalyticsEvent(
        name = "Theme Selected"
    )

    // Theme Details - Viewed
    data class ThemeDetailsViewed(
        val themeId: String,
        val rankMechanism: RankMechanism
    ) : OptiAnalyticsEvent(
        name = "Viewed"
    )

    // Theme Details - List Loaded
    data class ThemeDetailsListLoaded(
        val themeId: String,
        val rankMechanism: RankMechanism
    ) : OptiAnalyticsEvent(
        name = "List Loaded"
    )

    // Theme Details - Back Button Clicked
    data class ThemeDetailsBackButtonClicked(
        val themeId: String,
        val rankMechanism: RankMechanism
    ) : OptiAnalyticsEvent(
        name = "Back Button Clicked"
    )

    // Cart - Item Removed
    data class CartItemRemoved(
        val materialId: String,
        val lensId: String,
        val orderId: String
    ) : OptiAnalyticsEvent(
        name = "Cart Item Removed"
    )
}
