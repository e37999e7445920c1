/*
 * Inflates its own content into itself once XML inflation finishes, then gives itself a
 * translucent background and makes itself clickable.
 */
package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.dravotro.opti.android.R

/**
 * * BUSINESS NEED:
 * Temporary fullscreen loading view to prevent UI interaction while it's shown
 *
 */
class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, R.layout.view_loading, this)

        setBackgroundColor(ContextCompat.getColor(context, R.color.translucentWhite))
        // Marking the view clickable makes it consume touches, so taps on the translucent area do
        // not reach views laid out beneath it.
        isClickable = true
    }
}
