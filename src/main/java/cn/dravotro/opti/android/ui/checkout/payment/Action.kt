/*
 * Closed set of outcomes for the payment screen to act on; most carry functions that build an
 * Intent from a Context.
 */
package cn.dravotro.opti.android.ui.checkout.payment

import android.content.Context
import android.content.Intent

sealed class Action {
    data class Relogin(val reloginWith: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class Leave(val destinations: List<(Context) -> Intent>) : Action()
    data class StartPingpp(val charge: String) : Action()
    object FallBack : Action()
}
