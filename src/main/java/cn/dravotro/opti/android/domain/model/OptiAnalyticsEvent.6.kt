package cn.dravotro.opti.android.domain.model

// Each nested event class passes a fixed event name to the base class.
sealed class OptiAnalyticsEvent(val name: String) {

    data class LensCardSelected(val lensId: String) : OptiAnalyticsEvent("Lens Card Selected")

    data class QRCodeScanned(val frameId: String) : OptiAnalyticsEvent("QR Code Scanned")

    // Frame Material Set
    data class FrameMaterialSetPopupViewed(val frameId: String) : OptiAnalyticsEvent("Viewed")
    data class FrameMaterialSetPopupClosed(val frameId: String) : OptiAnalyticsEvent("Closed")
    data class MaterialSetSwitched(val frameId: String, val materialId: String) : OptiAnalyticsEvent("Material Set Switched")
    /**
     * Reported as "Cover Swipe Viewed", a name that does not follow the class name.
     */
    data class FrameCoverSwitched(val frameId: String, val materialId: String) : OptiAnalyticsEvent("Cover Swipe Viewed")
    data class ConfirmButtonClicked(val frameId: String, val materialId: String) : OptiAnalyticsEvent("Confirm Button Clicked")
    data class ModuleSwipeViewed(val frameId: String, val materialId: String, val section: String, val index: Int, val position: Int) : OptiAnalyticsEvent("Module Swipe Viewed")

    // Contact Us
    data class TouchPointTextClicked(val position: Int) : OptiAnalyticsEvent("Contact Us Text Button Clicked")
    /**
     * Shares its event name with TouchPointTextClicked, so anything keyed on the name alone merges
     * both; only the fields tell them apart.
     */
    data class LensContactUsTextButtonClicked(val lensId: String, val sourceType: ExamSourceType) : OptiAnalyticsEvent("Contact Us Text Button Clicked")
}
