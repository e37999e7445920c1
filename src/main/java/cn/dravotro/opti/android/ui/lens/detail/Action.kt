/*
 * Commands the lens detail view model emits: start an intent built from a Context, re-login, or
 * fall back.
 */
package cn.dravotro.opti.android.ui.lens.detail

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (Context) -> Intent) : Action()

    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()

    object FallBack : Action()
}
