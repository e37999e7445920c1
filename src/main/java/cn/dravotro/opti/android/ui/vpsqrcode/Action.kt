/*
 * One-off commands to the screen; Relogin builds its intent from a Context.
 */
package cn.dravotro.opti.android.ui.vpsqrcode

import android.content.Context
import android.content.Intent

sealed class Action {
    data class Relogin(val reloginWith : (Context) -> Intent) : Action()
}
