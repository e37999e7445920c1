/*
 * Closed set of outcomes, exhaustive in a `when`; navigating cases hold a function that turns a
 * later-supplied Context into an Intent.
 */
package cn.dravotro.opti.android.ui.lens

import android.content.Context
import android.content.Intent

sealed class Action {

    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()

    data class StartNext(val destination: (Context) -> Intent) : Action()

    data class StartLensDetail(val lensId: String) : Action()

    object WeChatNotInstalled : Action()

    object ShoppingCartUpdated : Action()

    object FallBack : Action()

}
