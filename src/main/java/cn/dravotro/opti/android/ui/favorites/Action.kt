/*
 * Closed set of actions; the last two carry a function that builds an Intent from a Context
 * supplied later.
 */
package cn.dravotro.opti.android.ui.favorites

import android.content.Context
import android.content.Intent

sealed class Action {
    object RequestCameraPermission : Action()

    data class CheckArInstallation(val requestInstallation: Boolean) : Action()

    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class Relogin(val reloginWith: (Context) -> Intent) : Action()
}
