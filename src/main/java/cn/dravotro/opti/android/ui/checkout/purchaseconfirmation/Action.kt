/*
 * Sealed set of navigation outcomes: three cases carry a function building an Intent from a
 * Context, while FallBack carries nothing.
 */
package cn.dravotro.opti.android.ui.checkout.purchaseconfirmation

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNextAndFinish(val destination: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()
    object FallBack : Action()
}
