/*
 * StartNext carries a lambda that builds the next Intent from a Context.
 */
package cn.dravotro.opti.android.ui.extendedprofiledetails

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (context: Context) -> Intent) : Action()
}
