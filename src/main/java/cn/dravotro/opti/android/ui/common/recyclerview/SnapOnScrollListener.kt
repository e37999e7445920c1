/*
 * Watches a RecyclerView as it scrolls, asks the SnapHelper which view it would snap to, and
 * reports that view's adapter position only when it differs from the last one reported.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the position of the item that snapHelper snaps to, each time it changes while scrolling.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChanged: (position: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first snap view found is always reported, even when it sits at
     * position 0.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Returns without reporting when no layout manager is attached or no snap view is found,
        // as with an empty list. snapPosition then keeps its last value.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChanged(position)
        }
    }
}
