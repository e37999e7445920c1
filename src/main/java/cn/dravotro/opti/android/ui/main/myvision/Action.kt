/*
 * Defines a closed set of actions; two carry a function building an Intent from a Context, one
 * carries a lens id.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.Context
import android.content.Intent

sealed class Action {
    object ShowRecommendation : Action()
    object WeChatNotInstalled : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class ReLogin(val destination: (Context) -> Intent) : Action()
    data class StartLensDetail(val lensId: String) : Action()
}
