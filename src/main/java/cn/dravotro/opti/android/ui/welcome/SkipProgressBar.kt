/*
 * Counts down whole seconds on a text view. startProgress writes the full count at once, then a
 * CountDownTimer rewrites it about every second until it reaches 0, and detaching from the window
 * cancels the timer.
 */
package cn.dravotro.opti.android.ui.welcome

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.dravotro.opti.android.R

/**
 * The splash ad's skip button: shows the seconds left of the ad, counting down from the total
 * given to startProgress.
 */
class SkipProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    fun startProgress(totalSeconds: Long) {
        // A new start replaces any running countdown, so two timers never write the text.
        timer?.cancel()
        text = context.getString(R.string.welcome_skip, totalSeconds)
        timer = object : CountDownTimer(totalSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: with 2400 ms left it shows 3, so no tick shows 0 before the end.
                text = context.getString(R.string.welcome_skip, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                // The last tick can still show 1; this writes the 0.
                text = context.getString(R.string.welcome_skip, 0L)
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        // Without this, ticks would go on updating a detached view.
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
