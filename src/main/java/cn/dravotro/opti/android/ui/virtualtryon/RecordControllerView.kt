package cn.dravotro.opti.android.ui.virtualtryon

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible

/**
 * The record button of the try-on screen: a tap takes a photo, a hold records a video. The touch
 * listener given to setListeners decides which; this view shows the tip, the pressed button and
 * the video progress.
 */
class RecordControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tip = TextView(context).apply {
        setText(R.string.vto_record_tip)
        setTextColor(resources.getColor(R.color.whiteText, null))
        setItIsVisible(false)
    }
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val button = Button(context).apply {
        setText(R.string.vto_record_button)
        setBackgroundResource(R.drawable.vto_record_button_selector)
    }
    private var progressAnimator: ObjectAnimator? = null
    private var recordSeconds = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = resources.getDimensionPixelSize(R.dimen.grid40) * 2
        addView(tip)
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(size, size))
    }

    /**
     * onTipClick dismisses the tip, onRecordTouch gets the button's touches, and recordSeconds is
     * how long the progress bar takes to fill while a video is recorded.
     */
    fun setListeners(onTipClick: OnClickListener, onRecordTouch: OnTouchListener, recordSeconds: Int) {
        tip.setOnClickListener(onTipClick)
        button.setOnTouchListener(onRecordTouch)
        this.recordSeconds = recordSeconds
        progress.max = recordSeconds * 1000
    }

    fun setTipVisibility(visible: Boolean) = tip.setItIsVisible(visible)

    fun renderButton(pressed: Boolean) {
        button.isSelected = pressed
    }

    /**
     * True once a hold turns into a video: the bar fills over recordSeconds; false resets it.
     */
    fun setRecordProgress(recording: Boolean) {
        progressAnimator?.cancel()
        progress.progress = 0
        if (recording) {
            progressAnimator = ObjectAnimator.ofInt(progress, "progress", 0, progress.max).apply {
                duration = recordSeconds * 1000L
                interpolator = LinearInterpolator()
                start()
            }
        }
    }
}
