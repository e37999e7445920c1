/*
 * One navigation state: a function that builds the next screen's Intent from a Context.
 */
package cn.dravotro.opti.android.ui.login

import android.content.Context
import android.content.Intent

sealed class ViewState {
    class StartNext(val destination: (Context) -> Intent) : ViewState()
}
