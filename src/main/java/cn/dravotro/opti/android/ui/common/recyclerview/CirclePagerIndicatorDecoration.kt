package cn.dravotro.opti.android.ui.common.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R

/**
 * Draws one dot per adapter item in a reserved band under each item, with the current page's dot
 * recoloured.
 */
class CirclePagerIndicatorDecoration(val context: Context) : RecyclerView.ItemDecoration() {


    companion object {
        private val DP = Resources.getSystem().displayMetrics.density

        /**
         * Height of the space the indicator takes up at the bottom of the view.
         */
        private val INDICATOR_HEIGHT = DP * 64

        /**
         * Indicator dot radius.
         */
        private val INDICATOR_WIDTH = DP * 4

        /**
         * Padding between indicator dots.
         */
        private val INDICATOR_ITEM_PADDING = DP * 8
    }

    /**
     * Indicator active item color packed into an int ARGB vector (i.e. 0xAARRGGBB Hex code).
     */
    @ColorInt
    private val colorActive =
        ContextCompat.getColor(context, R.color.grey_dark)

    /**
     * Indicator inactive item color packed into an int ARGB vector (i.e. 0xAARRGGBB Hex code).
     */
    @ColorInt
    private val colorInactive = ContextCompat.getColor(context,
        R.color.grey_light_2)

    /**
     * Paint for drawing the indicator.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter
        // This throws if no adapter is set. With fewer than two items no indicator is drawn.
        val itemCount = adapter!!.itemCount
        if (itemCount < 2) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val paddingBetweenItems = Math.max(0, itemCount - 1) * INDICATOR_ITEM_PADDING
        // For example, 3 items give 3 × 4dp + 2 × 8dp = 28dp, and the row starts at (width − 28dp)
        // / 2.
        val indicatorTotalWidth = INDICATOR_WIDTH * itemCount + paddingBetweenItems

        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f
        // This is the vertical middle of the 64dp band that getItemOffsets reserves at the bottom.
        val indicatorPosY = parent.height - INDICATOR_HEIGHT / 2f

        // Every dot is drawn inactive first, and the active one is painted over it afterwards.
        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // During a swipe no item may be fully visible, so the first partly visible item is
            // used instead.
            val activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            drawHighlights(canvas, indicatorStartX, indicatorPosY,
                if (activePosition == RecyclerView.NO_POSITION)
                    layoutManager.findFirstVisibleItemPosition()
                else
                    activePosition)
        }
    }

    /**
     * Method for drawing indicators for page items that aren't currently active.
     */
    private fun drawInactiveIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        paint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = INDICATOR_WIDTH + INDICATOR_ITEM_PADDING

        // Dot centres step by 4dp + 8dp = 12dp from the start x.
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the dot for every item

            canvas.drawCircle(start, indicatorPosY, INDICATOR_WIDTH, paint)
            start += itemWidth
        }
    }

    /**
     * Method for drawing the indicator dot for the active page.
     */
    private fun drawHighlights(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        newActivePosition: Int
    ) {
        paint.color = colorActive
        val itemWidth = INDICATOR_WIDTH + INDICATOR_ITEM_PADDING
        // width of item indicator including padding

        canvas.drawCircle(indicatorStartX + itemWidth * newActivePosition, indicatorPosY, INDICATOR_WIDTH, paint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each item gets 64dp of bottom space so the dots don't overlap its content.
        outRect.bottom = INDICATOR_HEIGHT.toInt()
    }
}
