/*
 * Two actions, each holding a function that turns a Context into the Intent to launch.
 */
package cn.dravotro.opti.android.ui.main.home

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()
}
