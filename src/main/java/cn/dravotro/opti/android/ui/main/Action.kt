/*
 * Closed set of main screen actions: most are argument-free singletons, and the data classes carry
 * a Bundle or a function that builds an Intent.
 */
package cn.dravotro.opti.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

sealed class Action {
    object LoadShoppingCartFragment : Action()
    object LoadMyVisionFragment : Action()
    object LoadMeFragment : Action()
    object LoadFavorites : Action()
    object WeChatNotInstalled : Action()
    data class LoadCollections(val bundle: Bundle) : Action()
    /**
     * Like StartNext, the destination Intent is built only once a Context is passed in.
     */
    data class ReLogin(val destination: (Context) -> Intent) : Action()
    data class StartNext(val destination: (Context) -> Intent) : Action()
}
