/*
 * Models the feature-flag screen's single action: restarting into an intent that is built later
 * from a Context.
 */
package cn.dravotro.opti.android.ui.feature_flags

import android.content.Context
import android.content.Intent

sealed class Action {
    data class RestartApp(val destination: (Context) -> Intent) : Action()
}
