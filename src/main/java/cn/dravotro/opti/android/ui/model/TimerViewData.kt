/*
 * Holds the timer text and two integer visibility values for the timer and resend controls.
 */
package cn.dravotro.opti.android.ui.model

data class TimerViewData(
    val timerMessage: String,
    val timerVisibility: Int,
    val resendVisibility: Int
)
