/*
 * Forms a closed set of screen identifiers, each a singleton with a readable name, and no two
 * names are the same. The objects are grouped by blank lines only. Several share an object name
 * with OptiPage objects, such as FrameList, FrameDetails, DetailReport and LensSelection, but they
 * belong to a separate sealed type, so the two never compare equal. A when over OptiScreen can be
 * exhaustive with no else branch.
 */
package cn.dravotro.opti.android.domain.model

sealed class OptiScreen(val name: String) {
    object LoginInstruction : OptiScreen("Login Instruction")

    object Login : OptiScreen("Login")
    object Verify : OptiScreen("Verify")

    object FrameList : OptiScreen("Frame List")
    object Favorite : OptiScreen("Favorite")
    // Favorite Tab 里的列表展示
    object FavoriteList : OptiScreen("Favorite List")
    object Me : OptiScreen("Me")

    object OrderList : OptiScreen("Order List")
    object CustomerService : OptiScreen("Customer Service")

    /**
     * Its name is "Virtual Try On", while the matching OptiPage.Vto reports "VTO".
     */
    object VirtualTryOn: OptiScreen("Virtual Try On")
    object FrameDetails : OptiScreen("Frame Details")
    object Order : OptiScreen("Order")
    object Shipping : OptiScreen("Shipping")
    object Payment : OptiScreen("Payment")
    object PurchaseConfirmation : OptiScreen("Purchase Confirmation")

    object VisionProfile : OptiScreen("Vision Profile")
    /**
     * The name uses the capitalised form "VPS QR Code", not the object name.
     */
    object VpsQrCode : OptiScreen("VPS QR Code")
    object VisionProfileDetails : OptiScreen("Vision Profile Details")

    /**
     * These three detail screens are apart from VisionProfileDetails, and each name adds its own
     * prefix.
     */
    object EyeExamVisionProfileDetails : OptiScreen("Eye Exam Vision Profile Details")
    object PrescriptionVisionProfileDetails : OptiScreen("Prescription Vision Profile Details")
    object LensesVisionProfileDetails : OptiScreen("Lenses Vision Profile Details")
    object MyVision : OptiScreen("My Vision")
    object DetailReport : OptiScreen("Detail Report")
    object FrameQrCode : OptiScreen("Frame QR Code")
    object Settings : OptiScreen("Settings")

    object FaceScanInstruction : OptiScreen("Face Scan Instruction")
    object FaceScan : OptiScreen("Face Scan")
    object FaceScanComplete : OptiScreen("Face Scan Complete")

    object ExamResults : OptiScreen("Exam Results")

    object UserPreferences : OptiScreen("User Preferences")

    object CreateProfile : OptiScreen("Create Profile")

    object QuizInstruction : OptiScreen("Quiz Instruction")
    object Quiz : OptiScreen("Quiz")

    object RecommendationFilter: OptiScreen("Recommendation Filter")
    object LensSelection: OptiScreen("Lens Selection")
    /**
     * The name drops the My prefix of the object name.
     */
    object MyRecommendation: OptiScreen("Recommendation")

    object Marketing : OptiScreen("Marketing")

}
