/*
 * Sealed set of one-off commands the order detail screen emits; two variants carry a function that
 * builds the target Intent from a Context.
 */
package cn.dravotro.opti.android.ui.orders.detail

import android.content.Context
import android.content.Intent

sealed class Action {

    object FallBack: Action()

    object WeChatNotInstalled : Action()

    data class StartNext(
            val destination: (Context) -> Intent
    ) : Action()

    data class ReLogin(
            val reLoginWith: (Context) -> Intent
    ) : Action()

}
