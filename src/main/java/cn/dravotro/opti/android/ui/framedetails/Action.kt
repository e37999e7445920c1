/*
 * Lists the actions the frame-details screen asks its view to perform: navigations whose intents
 * need a Context, a colour confirmation carrying frame and lens data, and argument-free signals.
 */
package cn.dravotro.opti.android.ui.framedetails

import android.content.Context
import android.content.Intent

import cn.dravotro.opti.android.ui.model.LensSelectionViewData
import cn.dravotro.opti.android.ui.model.RecommendedFrameViewData

sealed class Action {
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class ColorConfirm(val frameViewData: RecommendedFrameViewData, val lensSelectionViewData: LensSelectionViewData) : Action()
    object FallBack : Action()
    object CheckArInstallation : Action()
    object RequestCameraPermission : Action()
    object WeChatNotInstalled : Action()
}
