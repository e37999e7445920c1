/*
 * Lists all children at their full height, so the page scrolls instead of this view.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class NonScrollableRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context,
    attrs,
    defStyleAttr
) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The AT_MOST height, capped at Int.MAX_VALUE shr 1 (1073741823), lets the list measure as
        // tall as its content.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Math.min(widthSpec * 100, Int.MAX_VALUE shr 1), MeasureSpec.AT_MOST))
        // Stores the measured height so later layouts keep it.
        layoutParams.height = measuredHeight
    }
}
