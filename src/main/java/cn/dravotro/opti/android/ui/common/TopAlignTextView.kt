/*
 * Moves the left compound drawable of a multi-line text view toward the first line instead of the
 * vertical middle, by shifting its bounds just before the text draws.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TopAlignTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        drawables[0]?.let { drawable ->
            if (lineCount > 1) {
                val bounds = drawable.bounds
                // Example: height 100, no padding, lineHeight 20 and 2 lines give -50 + (100 - 40)
                // / 3 + 10 = -20. The bounds are recomputed on each draw, so repeated draws do not
                // accumulate the offset.
                val pushDownY = (-height / 2
                        + (height - paddingTop - (lineHeight * lineCount)) / (lineCount + 1)
                        + lineHeight / 2 + paddingTop)

                // set the new coordinates
                drawable.setBounds(
                        bounds.left, pushDownY,
                        bounds.right, bounds.height() + pushDownY
                )
            }
        }
        super.onDraw(canvas)
    }
}
