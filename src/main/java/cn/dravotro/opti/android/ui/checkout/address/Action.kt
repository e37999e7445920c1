package cn.dravotro.opti.android.ui.checkout.address

import android.content.Context
import android.content.Intent

/**
 * Sealed, so a when over Action is exhaustive; ReLogin equality compares its lambda by reference.
 */
sealed class Action {
    // request re-login with an intent built from the given context
    data class ReLogin(val reLoginWith: (Context) -> Intent) : Action()

    data class PickTextItem(val items: List<String>, val defaultText: String) : Action()
    data class FallBack(val ok: Boolean) : Action()
}
