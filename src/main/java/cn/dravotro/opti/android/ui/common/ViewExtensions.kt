package cn.dravotro.opti.android.ui.common

import android.view.View

fun View.setItIsVisible(show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    this.visibility = if (show) View.VISIBLE else View.GONE
}
