package cn.dravotro.opti.android.ui.common.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R

/**
 * Draws a 1dp line along the bottom edge of child views.
 */
class DividerDecoration(val context: Context) : RecyclerView.ItemDecoration() {


    companion object {
        private val DP = Resources.getSystem().displayMetrics.density

    }

    /**
     * Divider color paint.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.grey_light_2)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // If there is no layout manager, the loop range below is empty and nothing is drawn.
        val layoutManager = parent.layoutManager as LinearLayoutManager?

        // one-dp line along the bottom of each child except the last item
        for (i in 0 until (layoutManager?.childCount ?: 0)) {
            // The index runs over attached children. The child bound to the last item is
            // skipped.
            layoutManager?.getChildAt(i)?.takeIf { parent.getChildAdapterPosition(it) != state.itemCount - 1 }?.let {
                canvas.drawRect(
                    it.left.toFloat(),
                    it.bottom - DP,
                    it.right.toFloat(),
                    it.bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
