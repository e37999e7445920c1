/*
 * Navigation outcomes: finish the screen, or start an Intent built from a Context.
 */
package cn.dravotro.opti.android.ui.orders.coupon

import android.content.Context
import android.content.Intent

sealed class Action {
  object Fallback : Action()
  data class StartNext(val destination: (Context) -> Intent) : Action()
}
