/*
 * Models a user's interaction with one eyeglass frame in one material as a value, paired with a
 * fixed string key that names the kind of action. Each of the fourteen subclasses passes its own
 * key to the sealed parent, and no two keys repeat. Callers read `key` for the action kind and
 * `frameId`/`materialId` for the target.
 */
package cn.dravotro.opti.android.domain.model

/**
 * `key` belongs to this parent, not to the data class constructors, so generated `equals`,
 * `hashCode` and `toString` ignore it. Example: two `Like("f1", "m1")` values are equal, while
 * `Like("f1", "m1")` and `Dislike("f1", "m1")` are not, because their classes differ.
 */
sealed class OptiUserAction(val key: String) {
    // 浏览推荐列表
    data class ClickFrameCardOnFrameListPage(val frameId: String, val materialId: String) : OptiUserAction(key = "recommendations_open_frame")

    // 试戴
    data class ClickVTOButton(val frameId: String, val materialId: String) : OptiUserAction(key = "vto_start_session")

    // 浏览相似镜架列表
    data class ClickFrameCardOnSimilarFrames(val frameId: String, val materialId: String) : OptiUserAction(key = "frame_details_open_similar_frame")

    // 下单
    data class ClickConfirmFrameSelectionOnFrameDetailPage(val frameId: String, val materialId: String) : OptiUserAction(key = "order_create")

    // 收藏镜架
    data class AddToFavorite(val frameId: String, val materialId: String) : OptiUserAction(key = "favorites_add_frame")

    // 取消收藏镜架
    data class RemoveFrameFromFavorite(val frameId: String, val materialId: String) : OptiUserAction(key = "favorites_remove_frame")

    // 切换材质
    data class SwitchesMaterialSets(val frameId: String, val materialId: String) : OptiUserAction(key = "view_material_set")

    // 截图
    data class TakeAScreenshot(val frameId: String, val materialId: String) : OptiUserAction(key = "vto_take_screenshot")

    // 录屏
    data class TakeAScreenRecording(val frameId: String, val materialId: String) : OptiUserAction(key = "vto_take_video")

    // 浏览收藏列表
    data class ClickFrameCardOnFavoriteList(val frameId: String, val materialId: String) : OptiUserAction(key = "favorites_open_frame")

    // 订单审核
    data class ConfirmOrderOnOrderReview(val frameId: String, val materialId: String) : OptiUserAction(key = "order_confirm")

    // 支付
    data class PurchaseConfirmed(val frameId: String, val materialId: String) : OptiUserAction(key = "order_pay")

    // 喜欢
    data class Like(val frameId: String, val materialId: String) : OptiUserAction(key = "preferences_like_frame")

    // 不喜欢
    data class Dislike(val frameId: String, val materialId: String) : OptiUserAction(key = "preferences_dislike_frame")
}
