package cn.dravotro.opti.android.domain.model

/**
 * Every event type is declared in this sealed class, so a when over an event can be exhaustive.
 * Each subclass fixes its own logEventName, which callers cannot set.
 */
sealed class OptiAnalyticsEvent(
    val logEventName: String,
) {
    data class BackToFrameDetail(val lensId : String) : OptiAnalyticsEvent(logEventName = "Back to Frame Detail")

    data class LensSelectionConfirmed(val lensId : String) : OptiAnalyticsEvent(logEventName = "Lens Selection Confirmed")

    data class PaymentOptionClicked(
        val option: PaymentOption
    ) : OptiAnalyticsEvent("Payment Option Clicked")

    /**
     * index, rank and the list and tab types default to null, so the click can be logged without
     * list context.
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
     * Has the same fields as FavoriteClicked. Only the class and its logged name tell a removal
     * from an add.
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
}
