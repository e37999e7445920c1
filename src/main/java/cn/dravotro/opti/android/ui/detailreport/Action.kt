/*
 * Sealed set of three actions; two carry a function that builds an Intent once a Context is
 * supplied.
 */
package cn.dravotro.opti.android.ui.detailreport

import android.content.Context
import android.content.Intent

sealed class Action {
    object WeChatNotInstalled : Action()

    /**
     * finish defaults to false when omitted.
     */
    data class StartNext(val destination: (Context) -> Intent, val finish: Boolean = false) :
        Action()

    data class ReLogin(val destination: (Context) -> Intent) : Action()
}
