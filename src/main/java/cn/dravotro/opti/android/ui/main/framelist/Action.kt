/*
 * Sealed command set, so a when over Action covers every case without else.
 */
package cn.dravotro.opti.android.ui.main.framelist

import android.content.Context
import android.content.Intent

sealed class Action {
    object RequestCameraPermission : Action()
    data class CheckArInstallation(val requestInstallation: Boolean) : Action()
    /**
     * The Intent is built later, once a Context exists.
     */
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
}
