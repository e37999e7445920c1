/*
 * Commands for the browser screen: load a URL, or start a share intent built from a Context.
 */
package cn.dravotro.opti.android.ui.browser

import android.content.Context
import android.content.Intent

sealed class Action {
    data class LoadUrl(val url: String): Action()
    data class Share(val shareIntent: (Context) -> Intent): Action()
}
