/*
 * Pager snapping and a snap-position callback for a RecyclerView.
 */
package cn.dravotro.opti.android.ui.common.recyclerview

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * Snaps a list to one page at a time.
 */
class RecyclerViewPageHelper @Inject constructor() : PagerSnapHelper()

/**
 * Attaches the helper, then registers a SnapOnScrollListener that is given the same helper and
 * callback.
 */
fun RecyclerView.attachSnapHelperWithListener(
    helper: RecyclerViewPageHelper,
    onSnapPositionChanged: (position: Int) -> Unit
) {
    helper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(helper, onSnapPositionChanged)
    addOnScrollListener(snapOnScrollListener)
}
