/*
 * Lists the commands the share view model can send to its screen.
 */
package cn.dravotro.opti.android.ui.share

sealed class Action {
    data class LoadImage(val url: String) : Action()
    data class GrantPermission(val url: String) : Action()
    object FallBack : Action()
}
