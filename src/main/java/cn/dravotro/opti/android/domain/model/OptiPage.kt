/*
 * Forms a closed set of page identifiers, each a singleton holding a readable name, with every
 * name distinct. Because the class is sealed, a when over OptiPage can cover every object with no
 * else branch.
 */
package cn.dravotro.opti.android.domain.model

sealed class OptiPage(val name: String) {
    object Instruction : OptiPage("Instruction")
    object Measuring : OptiPage("Measuring")
    object FaceTypeResult : OptiPage("Face Type Result")
    object QuizResult : OptiPage("Quiz Result")
    object QuizAndFaceScanResult : OptiPage("Quiz & Face Scan")
    object EmptyInfo : OptiPage("Empty Info")
    object FaceScanResult : OptiPage("Face Scan Result")
    object EyeExamResult : OptiPage("Eye Exam Result")
    object FullResult : OptiPage("Full Result")
    object DetailReport : OptiPage("Detail Report")
    object FrameMaterialSetPopup : OptiPage("Frame Material Set Popup")
    object Testing : OptiPage("Testing")
    object FrameList : OptiPage("Frame List")
    object Home: OptiPage("Home")
    object FrameDetails : OptiPage("Frame Details")
    object Filter : OptiPage("Filter")
    /**
     * Inside OptiPage, the bare name List means this object, not kotlin.collections.List.
     */
    object List : OptiPage("List")
    object LensSelection : OptiPage("Lens Selection")
    object Vto : OptiPage("VTO")
    object LensDetails : OptiPage("Lens Details")
    /**
     * Names need not match the object names: MarketingBanner reports "Banner", and Vto reports
     * "VTO".
     */
    object MarketingBanner : OptiPage("Banner")
    object DeepLinkCallBack : OptiPage("Call back")
    object ThemeDetail : OptiPage("Theme Details")
}
