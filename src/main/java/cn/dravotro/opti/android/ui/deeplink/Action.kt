/*
 * Outcomes a deep link resolves to: start built intents, report WeChat missing, or close.
 */
package cn.dravotro.opti.android.ui.deeplink

import android.content.Context
import android.content.Intent

sealed class Action {

    object WeChatNotInstalled : Action()

    data class StartNext(val destinations: List<(Context) -> Intent>) : Action()

    object FallBack : Action()
}
