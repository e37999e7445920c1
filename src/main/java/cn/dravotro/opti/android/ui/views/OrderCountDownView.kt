/*
 * Shows a countdown in a text view, updates it once per second, and calls a listener when it
 * reaches zero. Both render overloads cancel any running timer first, and detaching from the
 * window cancels it too, so at most one timer runs per view. Reattaching does not restart a
 * cancelled timer. One overload wraps the formatted time in a string resource, and the other shows
 * the bare formatted time.
 */
package cn.dravotro.opti.android.ui.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import cn.dravotro.opti.android.util.toOrderCountDownFormat

class OrderCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Invoked with Unit when a positive countdown finishes; it is never called for a start value
     * of zero or less.
     */
    private var onTimeCountDown: ((Unit) -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    fun setOnCountDownListener(onTimeCountDown: (Unit) -> Unit) {
        this.onTimeCountDown = onTimeCountDown
    }

    fun render(data: OrderCountDownViewData) {
        reset()
        // A negative length shows the resource without a time argument; zero shows the formatted
        // zero time and starts no timer.
        if (data.maxTimeMills < 0) {
            text = resources.getString(data.stringRes)
        } else {
            text = resources.getString(
                data.stringRes,
                data.maxTimeMills.toOrderCountDownFormat()
            )
            if (data.maxTimeMills > 0) {
                countDownTimer = object : CountDownTimer(data.maxTimeMills, 1000) {
                    override fun onTick(millisRemaining: Long) {
                        text = resources.getString(
                            data.stringRes, millisRemaining.toOrderCountDownFormat()
                        )
                    }

                    // Writes the zero time itself, because every tick reports time still
                    // remaining.
                    override fun onFinish() {
                        text = resources.getString(
                            data.stringRes, 0L.toOrderCountDownFormat()
                        )
                        onTimeCountDown?.invoke(Unit)
                    }
                }.start()
            }
        }
    }

    fun render(maxTimeMills: Long) {
        reset()
        text = maxTimeMills.toOrderCountDownFormat()
        if (maxTimeMills > 0) {
            countDownTimer = object : CountDownTimer(maxTimeMills, 1000) {
                override fun onTick(millisRemaining: Long) {
                    text = millisRemaining.toOrderCountDownFormat()
                }

                // The text is left at the last tick value here, unlike in the other overload.
                override fun onFinish() {
                    onTimeCountDown?.invoke(Unit)
                }
            }.start()
        }
    }

    /**
     * With no timer running this does nothing, so it can be called before each render.
     */
    private fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
