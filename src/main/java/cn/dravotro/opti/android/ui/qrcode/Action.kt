/*
 * Navigation requests the QR scanning flow can emit; each carries a function that builds the
 * target Intent from a Context.
 */
package cn.dravotro.opti.android.ui.qrcode

import android.content.Context
import android.content.Intent

sealed class Action {

  data class Relogin(
      val reloginWith: (Context) -> Intent
  ) : Action()

  data class StartNext(
      val destination: (Context) -> Intent
  ) : Action()

  data class RequestPhotoCode(
      val destination: (Context) -> Intent
  ) : Action()
}
