/*
 * Turns an OptiUserAction into the two pieces a user-action report needs: the key string the
 * action carries, and a UserActionConfig of its frame and material ids. The class holds no state,
 * so the single injected instance can be shared freely.
 */
package cn.dravotro.opti.android.data.mapper

import cn.dravotro.opti.android.domain.model.OptiUserAction
import cn.dravotro.opti.android.domain.model.UserActionConfig

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserActionMapper @Inject constructor() {

    fun getActionKey(action: OptiUserAction): String = action.key

    /**
     * This when is an expression with no else branch, so the compiler requires a branch for every
     * OptiUserAction subtype, and a new action type will not build until it is added here. Each
     * branch passes frameId first and materialId second, because every listed subtype declares
     * these properties separately.
     */
    fun getActionConfig(action: OptiUserAction): UserActionConfig = when (action) {
        is OptiUserAction.ClickFrameCardOnFrameListPage -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.ClickVTOButton -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.ClickFrameCardOnSimilarFrames -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.ClickConfirmFrameSelectionOnFrameDetailPage -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.AddToFavorite -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.RemoveFrameFromFavorite -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.SwitchesMaterialSets -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.TakeAScreenshot -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.TakeAScreenRecording -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.ClickFrameCardOnFavoriteList -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.ConfirmOrderOnOrderReview -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.PurchaseConfirmed -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.Like -> UserActionConfig(action.frameId, action.materialId)
        is OptiUserAction.Dislike -> UserActionConfig(action.frameId, action.materialId)
    }
}
