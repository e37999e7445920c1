/*
 * Closed set of results: two carry a Context-to-Intent builder, one reports WeChat missing.
 */
package cn.dravotro.opti.android.ui.orders

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()
    object WeChatNotInstalled : Action()
}
