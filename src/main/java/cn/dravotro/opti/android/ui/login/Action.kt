/*
 * Login screen actions, where StartNext holds a function that builds the next Intent once given a
 * Context.
 */
package cn.dravotro.opti.android.ui.login

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (Context) -> Intent) : Action()
}
