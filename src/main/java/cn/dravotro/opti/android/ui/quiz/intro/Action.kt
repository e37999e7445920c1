/*
 * Navigation commands the quiz intro view model publishes; two of them carry functions that build
 * an Intent from a Context.
 */
package cn.dravotro.opti.android.ui.quiz.intro

import android.content.Context
import android.content.Intent

sealed class Action {

    data class Relogin(val reloginWith: (context: Context) -> Intent) : Action()
    data class StartNext(val destination: (context: Context) -> Intent) : Action()
    object Close : Action()
}
