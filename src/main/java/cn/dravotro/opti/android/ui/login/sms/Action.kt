/*
 * One-off command carrying a function that builds the next screen's Intent from a Context.
 */
package cn.dravotro.opti.android.ui.login.sms

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (Context) -> Intent) : Action()
}
