/*
 * A closed set of instructions. Relogin, StartNext, Back and Share carry a function that builds an
 * Intent from a Context, so the handler supplies the Context; StopVideo carries a path.
 */
package cn.dravotro.opti.android.ui.virtualtryon

import android.content.Context
import android.content.Intent

sealed class Action {
    data class Relogin(val reloginWith: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
    data class Back(val back: (Context) -> Intent) : Action()
    data class Share(val shareIntent: (Context) -> Intent) : Action()
    object FallBack : Action()
    object TakeScreenshot : Action()
    data class StopVideo(val path: String) : Action()
}
