/*
 * Builds a vertical two-color gradient drawable, running from top at the top edge to bottom.
 */
package cn.dravotro.opti.android.ui.mapper

import android.graphics.drawable.GradientDrawable

import javax.inject.Inject

class ColorMapper @Inject constructor() {

    fun topToBottomGradient(top: Int, bottom: Int): GradientDrawable =
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(top, bottom)
        )

}
