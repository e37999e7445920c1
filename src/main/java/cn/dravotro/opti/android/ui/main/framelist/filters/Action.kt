/*
 * Two navigation actions, re-login and back, each carrying a function that builds the target
 * Intent once a Context is supplied.
 */
package cn.dravotro.opti.android.ui.main.framelist.filters

import android.content.Context
import android.content.Intent

sealed class Action {
    data class Relogin(val reLoginWith: (context: Context) -> Intent) : Action()
    data class Back(val destination: (context: Context) -> Intent) : Action()
}
