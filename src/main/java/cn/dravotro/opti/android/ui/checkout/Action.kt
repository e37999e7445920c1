/*
 * Two action variants, each carrying a function that turns a Context into an Intent to start.
 */
package cn.dravotro.opti.android.ui.checkout

import android.content.Context
import android.content.Intent

sealed class Action {
    data class StartNext(val destination: (Context) -> Intent): Action()
    data class StartCoupon(val destination: (Context) -> Intent): Action()
}
