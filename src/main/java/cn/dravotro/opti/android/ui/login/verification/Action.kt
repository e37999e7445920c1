package cn.dravotro.opti.android.ui.login.verification

import android.content.Context
import android.content.Intent

/*
    Aggregation of actions passed to activities for processing.
 */
sealed class Action {
    /**
     * Built from a context the receiving activity supplies, so the action itself holds none.
     */
    data class StartNext(val destination: (Context) -> Intent): Action()
    object FallBack: Action()
}
