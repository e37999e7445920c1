/*
 * A sealed set of outcomes for a caller to handle: three cases carry a function that builds an
 * Intent from a Context, while FallBack carries nothing.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.content.Context
import android.content.Intent

sealed class Action {
    object FallBack : Action()

    data class ReLogin(
        val reLoginWith: (Context) -> Intent
    ) : Action()

    data class StartNext(
        val destination: (Context) -> Intent
    ) : Action()

    data class StartForAddress(
        val destination: (Context) -> Intent
    ) : Action()
}
