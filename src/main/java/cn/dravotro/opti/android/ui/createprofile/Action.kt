/*
 * Navigation requests for the profile screen, each holding a function that builds an Intent from a
 * Context.
 */
package cn.dravotro.opti.android.ui.createprofile

import android.content.Context
import android.content.Intent

sealed class Action {
    data class Relogin(val reloginWith: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
}
