package cn.dravotro.opti.android.domain.model

/**
 * Each event is a singleton, and a `when` over this sealed class must cover every case. Only
 * `name` carries a label; the object's own identifier does not. Renaming an object keeps `name`
 * the same, while editing a string changes the label. Nothing checks that names are unique, so two
 * objects given the same string share one label.
 */
sealed class OptiAnalyticsEvent(val name: String) {
    /**
     * The name has no screen prefix, so it does not say which screen it came from.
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
     * The label differs from the identifier ("Preference Clicked", not "Preferences Button
     * Clicked"). Going by the identifier alone would give the wrong label.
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
     * The "QuizInstruction" prefix is not in the label, so "Skip Button Clicked" carries no screen
     * context.
     */
    object QuizInstructionSkipButtonClicked : OptiAnalyticsEvent("Skip Button Clicked")
    object QuizInstructionStartQuizButtonClicked : OptiAnalyticsEvent("Start Quiz Button Clicked")

    /**
     * The "Me" prefix is not in these labels. "Setting Button Clicked" differs from "Settings
     * Button Clicked", and "Face Scan Clicked" from "Face Scan Button Clicked", by one word only.
     */
    object MeAllOrdersClicked : OptiAnalyticsEvent("All Orders Clicked")
    object MeSettingButtonClicked : OptiAnalyticsEvent("Setting Button Clicked")
    object MeQuizClicked: OptiAnalyticsEvent("Quiz Clicked")
    object MeFaceScanClicked: OptiAnalyticsEvent("Face Scan Clicked")
    object MeFavoriteClicked: OptiAnalyticsEvent("Favorite Clicked")
    object MeExamResultClicked: OptiAnalyticsEvent("Exam Result Clicked")

    /**
     * The "Cs" prefix is not in the label.
     */
    object CsSaveButtonClicked : OptiAnalyticsEvent("Save Button Clicked")

    object ScanQRCodeClicked : OptiAnalyticsEvent("Scan QR code Clicked")

    object PromoCodeRedeemClicked : OptiAnalyticsEvent("Promo Code Redeem Clicked")
    object PromoCodeRedeemReset : OptiAnalyticsEvent("Promo Code Redeem Reset")
    object PromoCodeRedeemVerified : OptiAnalyticsEvent("Promo Code Redeem Verified")
    object PromoCodeRedeemFailed : OptiAnalyticsEvent("Promo Code Redeem Failed")
    object TouchPointButtonClicked : OptiAnalyticsEvent("Touch Point Button Clicked")
    object FavoritePageClicked : OptiAnalyticsEvent("Favorite Button Clicked")

    /**
     * These are single-word labels with no "Clicked" or "Viewed" suffix.
     */
    object TooFar : OptiAnalyticsEvent("Too Far")
    object TooClose : OptiAnalyticsEvent("Too Close")
    object Offset : OptiAnalyticsEvent("Offset")
    object UploadingDataFailed :
        OptiAnalyticsEvent("Uploading Data Failed")
    object ViewFrameListButtonClicked: OptiAnalyticsEvent("View Frame List Button Clicked")
    object VisionQuizButtonClicked: OptiAnalyticsEvent("Vision Quiz Button Clicked")
}
