/*
 * A closed set of four one-off actions, so a `when` over Action can cover every variant without an
 * else branch.
 */
package cn.dravotro.opti.android.ui.main.recommendations

import android.content.Context
import android.content.Intent

sealed class Action {
    /**
     * This holds a function rather than an Intent, so the receiver supplies the Context when it
     * builds the Intent.
     */
    data class Relogin(val reloginWith: (Context) -> Intent) : Action()

    data class StartNextForResult(
        val requestCode: Int,
        val destination: (Context) -> Intent
    ) : Action()

    object RequestCameraPermission : Action()

    data class CheckArCoreInstallation(val requestInstallation: Boolean) : Action()
}
