package cn.dravotro.opti.android.ui.common

import android.view.View

fun View.setItIsVisible(show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    this.visibility = if (show) View.VISIBLE else View.GONE
}

var View.itIsVisible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("updateItIsVisible") set(show) = setItIsVisible(show)

// The cursor index just after the last character.
fun String.endCursorPosition() = length
