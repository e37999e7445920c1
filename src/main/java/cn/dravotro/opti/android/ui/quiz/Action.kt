package cn.dravotro.opti.android.ui.quiz

import android.content.Context
import android.content.Intent

/**
 * Destinations are functions of Context, so intents can be built without the view model holding
 * one.
 */
sealed class Action {
    /**
     * Handle expired session
     */
    data class Relogin(val reloginWith: (Context) -> Intent) : Action()

    /**
     * Move to the next screen
     */
    data class StartNext(val destination: (Context) -> Intent) : Action()

    object FallBack : Action()
}
