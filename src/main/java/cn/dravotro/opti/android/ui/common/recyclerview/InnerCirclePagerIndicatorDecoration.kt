package cn.dravotro.opti.android.ui.common.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R

/**
 * Same layout as CirclePagerIndicatorDecoration but with smaller 3dp dots. Each slot is 5dp wide
 * and slots are 10dp apart.
 */
class InnerCirclePagerIndicatorDecoration(val context: Context) : RecyclerView.ItemDecoration() {


    companion object {
        private val DP = Resources.getSystem().displayMetrics.density

        /**
         * Height of the space the indicator takes up at the bottom of the view.
         */
        private val INDICATOR_HEIGHT = DP * 40

        /**
         * Width reserved for each indicator dot.
         */
        private val INDICATOR_WIDTH = DP * 5

        /**
         * Radius of the drawn dot.
         */
        private val INNER_WIDTH = DP * 3

        /**
         * Padding between indicator dots.
         */
        private val INDICATOR_ITEM_PADDING = DP * 10
    }

    /**
     * Indicator active item color packed into an int ARGB vector (i.e. 0xAARRGGBB Hex code).
     */
    @ColorInt
    private val colorInner =
        ContextCompat.getColor(context, R.color.primaryLight)

    /**
     * Indicator inactive item color packed into an int ARGB vector (i.e. 0xAARRGGBB Hex code).
     */
    @ColorInt
    private val colorInnerInactive =
        ContextCompat.getColor(context, R.color.grey_dark)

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
        // This throws if no adapter is set. With fewer than two items nothing is drawn.
        val itemCount = adapter!!.itemCount
        if (itemCount < 2) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val paddingBetweenItems = Math.max(0, itemCount - 1) * INDICATOR_ITEM_PADDING
        // For example, 4 items give 4 × 5dp + 3 × 10dp = 50dp, so dot centres step by 15dp.
        val indicatorTotalWidth = INDICATOR_WIDTH * itemCount + paddingBetweenItems

        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f
        val indicatorPosY = parent.height - INDICATOR_HEIGHT / 2f

        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // Falls back to the first partly visible item while no item is fully shown.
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
        // width of item indicator including padding
        val itemWidth = INDICATOR_WIDTH + INDICATOR_ITEM_PADDING

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            drawGreenDotAndRing(canvas, start, indicatorPosY, false)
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
        val itemWidth = INDICATOR_WIDTH + INDICATOR_ITEM_PADDING
        // width of item indicator including padding

        drawGreenDotAndRing(canvas, indicatorStartX + itemWidth * newActivePosition, indicatorPosY, true)
    }

    /**
     * Active and inactive dots differ only in colour, so the active one fully covers the inactive
     * dot drawn beneath it.
     */
    private fun drawGreenDotAndRing(canvas: Canvas, centerX: Float, centerY: Float, isActive: Boolean) {
        paint.color = if (isActive) colorInner else colorInnerInactive
        canvas.drawCircle(centerX, centerY, INNER_WIDTH, paint)
    }

}
