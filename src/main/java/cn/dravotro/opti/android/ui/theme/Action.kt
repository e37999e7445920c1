/*
 * Actions the theme details screen runs: close, or re-login.
 */
package cn.dravotro.opti.android.ui.theme

import android.content.Context
import android.content.Intent

sealed class Action {
    object FallBack : Action()
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()
}
