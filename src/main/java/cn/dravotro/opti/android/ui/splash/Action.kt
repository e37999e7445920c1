/*
 * Navigation command the splash view model hands its activity.
 */
package cn.dravotro.opti.android.ui.splash

import android.content.Context
import android.content.Intent

sealed class Action {

    data class StartNext(val destination: (Context) -> Intent) : Action()
}
