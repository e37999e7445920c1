package cn.dravotro.opti.android.ui.common.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.attachSnapHelperWithListener(
    helper: RecyclerViewPageHelper,
    onSnapPositionChanged: (position: Int) -> Unit
) {
    // The helper is attached before the listener is added, so snap positions can be read from the
    // first scroll on.
    helper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(helper, onSnapPositionChanged)
    addOnScrollListener(snapOnScrollListener)
}
