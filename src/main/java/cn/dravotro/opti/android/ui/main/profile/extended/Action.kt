package cn.dravotro.opti.android.ui.main.profile.extended

import android.content.Context
import android.content.Intent

/**
 * Destinations take a Context, so the receiver, not the ViewModel, builds the Intent.
 */
sealed class Action {

    /**
     * Prompt the user to log in again
     */
    data class Relogin(
        val destination: (Context) -> Intent
    ) : Action()

    /**
     * Start the next Activity
     */
    data class StartNext(
        val destination: (Context) -> Intent
    ) : Action()

    /**
     * Display the collections
     */
    object ShowCollections : Action()
}
