/*
 * A closed set of actions; ReLogin and StartNext carry a function that builds the Intent from a
 * Context only when it is needed.
 */
package cn.dravotro.opti.android.ui.main.me

import android.content.Context
import android.content.Intent

sealed class Action {
  data class ReLogin(val destination: (Context) -> Intent) : Action()
  object ShowPreferenceAlert : Action()
  object ShowProfile : Action()
  data class StartNext(val destination: (Context) -> Intent) : Action()
}
